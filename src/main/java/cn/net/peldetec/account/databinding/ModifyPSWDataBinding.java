/*
 * Binds the activity_modifypsw layout to a button, two EditText fields, an included toolbar
 * binding and one IModifyPSWView variable. The static inflate and bind methods build the binding
 * for that layout, and the short overloads pass DataBindingUtil's default component. The final
 * fields are filled once through the constructor, and setModifyPswView is left for a subclass to
 * implement.
 */
package cn.net.peldetec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.setting.presenter.iface.IModifyPSWView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class ModifyPSWDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetermine;

  /**
   * Held as its own binding rather than a plain view, so invalidation, pending checks and the
   * lifecycle owner can be forwarded to it.
   */
  @NonNull
  public final ToolbarCommonBinding commonToolbar;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etRepsw;

  /**
   * Target of the button click and text watchers. It is null until set, and getModifyPswView
   * returns the last stored value.
   */
  @Bindable
  protected IModifyPSWView mModifyPswView;

  protected ModifyPSWDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetermine, ToolbarCommonBinding commonToolbar, EditText etPsw, EditText etRepsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.commonToolbar = commonToolbar;
    this.etPsw = etPsw;
    this.etRepsw = etRepsw;
  }

  /**
   * Abstract so that the implementation can flag the change and schedule a rebind.
   */
  public abstract void setModifyPswView(@Nullable IModifyPSWView modifyPswView);

  @Nullable
  public IModifyPSWView getModifyPswView() {
    return mModifyPswView;
  }

  @NonNull
  public static ModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModifyPSWDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_modifypsw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, passing a null parent and false for attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_modifypsw, null, false, component);
  }

  @Deprecated
  public static ModifyPSWDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_modifypsw, as both the cast and the layout id
    // assume.
    return (ModifyPSWDataBinding)ViewDataBinding.bind(component, view, R.layout.activity_modifypsw);
  }
}
