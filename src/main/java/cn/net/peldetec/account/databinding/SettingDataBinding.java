/*
 * Binds the activity_setting layout to an included toolbar binding, three text views and one
 * ISettingView variable. The static inflate and bind methods build a binding for that layout, and
 * the short overloads supply DataBindingUtil's default component before delegating. The final
 * fields are set once through the constructor, and setSettingView is left for a subclass to
 * implement.
 */
package cn.net.peldetec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.setting.presenter.iface.ISettingView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class SettingDataBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCommonBinding commonToolbar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifypsw;

  @NonNull
  public final TextView tvShare;

  /**
   * Null until a subclass stores a value, and getSettingView returns it unchanged.
   */
  @Bindable
  protected ISettingView mSettingView;

  /**
   * Views arrive in field order, and _localFieldCount goes to the base class as the number of
   * observed local fields.
   */
  protected SettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding commonToolbar, TextView tvLogout, TextView tvModifypsw,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.tvLogout = tvLogout;
    this.tvModifypsw = tvModifypsw;
    this.tvShare = tvShare;
  }

  public abstract void setSettingView(@Nullable ISettingView settingView);

  @Nullable
  public ISettingView getSettingView() {
    return mSettingView;
  }

  @NonNull
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static SettingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_setting, and the base bind uses that layout id to
    // resolve the binding.
    return (SettingDataBinding)ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}
