/*
 * Typed handle on the fragment_h5apply layout. It exposes the FrameLayout flGroup, the
 * LinearLayoutCompat llStatus and the WebView webView, and holds one bindable IH5ApplyView
 * variable. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate fragment_h5apply or bind an existing view
 * to it. setH5applyview is abstract, so the concrete binding decides what setting the variable
 * triggers.
 */
package cn.net.peldetec.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.audit.presenter.iface.IH5ApplyView;

public abstract class H5ApplyDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final WebView webView;

  /**
   * Holds whatever setH5applyview last stored; getH5applyview returns it, and it is null until
   * set.
   */
  @Bindable
  protected IH5ApplyView mH5applyview;

  /**
   * The view arguments are already found in the inflated layout and are kept in public final
   * fields for the life of the binding.
   */
  protected H5ApplyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGroup, LinearLayoutCompat llStatus, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGroup = flGroup;
    this.llStatus = llStatus;
    this.webView = webView;
  }

  public abstract void setH5applyview(@Nullable IH5ApplyView h5applyview);

  @Nullable
  public IH5ApplyView getH5applyview() {
    return mH5applyview;
  }

  @NonNull
  public static H5ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static H5ApplyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static H5ApplyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static H5ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_h5apply with the given component; the result is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<H5ApplyDataBinding>inflateInternal(inflater, R.layout.fragment_h5apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static H5ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<H5ApplyDataBinding>inflateInternal(inflater, R.layout.fragment_h5apply, null, false, component);
  }

  @Deprecated
  public static H5ApplyDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (H5ApplyDataBinding)ViewDataBinding.bind(component, view, R.layout.fragment_h5apply);
  }
}
