/*
 * Declares the binding for the fragment_order layout: public handles to its frame, status row and
 * WebView, plus one bindable IOrderView variable. All inflate and bind overloads route to
 * ViewDataBinding, using the default component from DataBindingUtil when none is given. A subclass
 * supplies setOrderView and the binding pass. Callers inflate or bind first, then set the order
 * view.
 */
package cn.net.peldetec.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import cn.net.peldetec.workorder.order.presenter.iface.IOrderView;

public abstract class OrderDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final LinearLayoutCompat llStatus;

  /**
   * Backing field read by getOrderView; only the subclass's setOrderView writes it.
   */
  @Bindable
  protected IOrderView mOrderView;

  @NonNull
  public final WebView webView;

  protected OrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGroup, LinearLayoutCompat llStatus, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGroup = flGroup;
    this.llStatus = llStatus;
    this.webView = webView;
  }

  public abstract void setOrderView(@Nullable IOrderView orderView);

  @Nullable
  public IOrderView getOrderView() {
    return mOrderView;
  }

  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload on the same path as the component-taking
    // one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_order and returns the binding tied to its root; root and
    // attachToRoot are forwarded unchanged.
    return ViewDataBinding.<OrderDataBinding>inflateInternal(inflater, cn.net.peldetec.workorder.R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<OrderDataBinding>inflateInternal(inflater, cn.net.peldetec.workorder.R.layout.fragment_order, null, false, component);
  }

  public static OrderDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated fragment_order view; the cast fails if the view
    // comes from another layout.
    return (OrderDataBinding)bind(component, view, cn.net.peldetec.workorder.R.layout.fragment_order);
  }
}
