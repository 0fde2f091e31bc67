/*
 * Declares the typed binding for the activity_forciblymodifypsw layout. Its final fields expose
 * the button btnDetermine, the included common toolbar binding and the four EditTexts, and
 * mForciblymodifyPswView holds the bindable view callback. The static inflate and bind methods
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads give the layout id to ViewDataBinding, which builds the concrete subclass for
 * that layout.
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
import cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

/**
 * 强制修改密码页面的数据绑定
 */
public abstract class ForciblyModifyPSWDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetermine;

  @NonNull
  public final ToolbarCommonBinding commonToolbar;

  @NonNull
  public final EditText etNewpsw;

  @NonNull
  public final EditText etOldpsw;

  @NonNull
  public final EditText etRenewpsw;

  @NonNull
  public final EditText etStaffno;

  /**
   * Written only through the subclass setter and may be null; the fields' text watchers and the
   * button click are routed to it.
   */
  @Bindable
  protected IForciblyModifyPSWView mForciblymodifyPswView;

  /**
   * Takes views the subclass has already located; _localFieldCount tells ViewDataBinding how many
   * observable local fields to track.
   */
  protected ForciblyModifyPSWDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetermine, ToolbarCommonBinding commonToolbar, EditText etNewpsw,
      EditText etOldpsw, EditText etRenewpsw, EditText etStaffno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.commonToolbar = commonToolbar;
    this.etNewpsw = etNewpsw;
    this.etOldpsw = etOldpsw;
    this.etRenewpsw = etRenewpsw;
    this.etStaffno = etStaffno;
  }

  public abstract void setForciblymodifyPswView(@Nullable IForciblyModifyPSWView forciblymodifyPswView);

  @NonNull
  public static ForciblyModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set with DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForciblyModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root of this layout instead of inflating a new one.
   */
  public static ForciblyModifyPSWDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public IForciblyModifyPSWView getForciblymodifyPswView() {
    return mForciblymodifyPswView;
  }

  @Deprecated
  @NonNull
  public static ForciblyModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_forciblymodifypsw through DataBindingUtil and returns the
    // binding created for that layout.
    return ViewDataBinding.<ForciblyModifyPSWDataBinding>inflateInternal(inflater, R.layout.activity_forciblymodifypsw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ForciblyModifyPSWDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root itself, for
    // example with setContentView.
    return ViewDataBinding.<ForciblyModifyPSWDataBinding>inflateInternal(inflater, R.layout.activity_forciblymodifypsw, null, false, component);
  }

  @Deprecated
  public static ForciblyModifyPSWDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForciblyModifyPSWDataBinding)bind(component, view, R.layout.activity_forciblymodifypsw);
  }
}
