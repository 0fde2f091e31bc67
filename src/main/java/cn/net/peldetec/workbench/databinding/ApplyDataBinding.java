/*
 * Typed handle on the fragment_apply layout. It exposes the two clickable rows, llNotreadmsg and
 * llWorkday, and one bindable IApplyView variable that receives their clicks. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind fragment_apply. ApplyDataBindingImpl supplies setApplyView and
 * the click routing.
 */
package cn.net.peldetec.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.audit.presenter.iface.IApplyView;

public abstract class ApplyDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llNotreadmsg;

  @NonNull
  public final LinearLayoutCompat llWorkday;

  /**
   * ApplyDataBindingImpl reads this at click time; while it is null, taps on either row do
   * nothing.
   */
  @Bindable
  protected IApplyView mApplyView;

  /**
   * ApplyDataBindingImpl passes 0 for _localFieldCount because it observes no child objects.
   */
  protected ApplyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llNotreadmsg, LinearLayoutCompat llWorkday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotreadmsg = llNotreadmsg;
    this.llWorkday = llWorkday;
  }

  public abstract void setApplyView(@Nullable IApplyView applyView);

  @Nullable
  public IApplyView getApplyView() {
    return mApplyView;
  }

  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_apply with the given component; the result is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ApplyDataBinding>inflateInternal(inflater, R.layout.fragment_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplyDataBinding>inflateInternal(inflater, R.layout.fragment_apply, null, false, component);
  }

  @Deprecated
  public static ApplyDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ApplyDataBinding)ViewDataBinding.bind(component, view, R.layout.fragment_apply);
  }
}
