/*
 * Base binding for the activity_check layout. It holds the included toolbar binding, seven
 * TextViews and the ICheckView variable, and offers static inflate and bind factories. The
 * factories pass R.layout.activity_check to ViewDataBinding, which resolves the concrete binding
 * through the registered mappers. In the account mapper that binding is CheckDataBindingImpl, once
 * the root tag matches.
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
import cn.net.peldetec.account.setting.presenter.iface.ICheckView;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class CheckDataBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCommonBinding commonToolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvKernel;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvWriteread;

  /**
   * Written only by setCheckView in the subclass; it is null until set and is read on each click.
   */
  @Bindable
  protected ICheckView mCheckView;

  /**
   * _localFieldCount is how many observed fields the binding tracks; CheckDataBindingImpl passes
   * 1, for commonToolbar.
   */
  protected CheckDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding commonToolbar, TextView tvCamera, TextView tvKernel,
      TextView tvNetwork, TextView tvPing, TextView tvRecording, TextView tvRemake,
      TextView tvWriteread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.tvCamera = tvCamera;
    this.tvKernel = tvKernel;
    this.tvNetwork = tvNetwork;
    this.tvPing = tvPing;
    this.tvRecording = tvRecording;
    this.tvRemake = tvRemake;
    this.tvWriteread = tvWriteread;
  }

  public abstract void setCheckView(@Nullable ICheckView checkView);

  @Nullable
  public ICheckView getCheckView() {
    return mCheckView;
  }

  @NonNull
  public static CheckDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckDataBinding>inflateInternal(inflater, R.layout.activity_check, root, attachToRoot, component);
  }

  @NonNull
  public static CheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<CheckDataBinding>inflateInternal(inflater, R.layout.activity_check, null, false, component);
  }

  public static CheckDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the mapper returning a CheckDataBinding
    // for this layout id.
    return (CheckDataBinding)bind(component, view, R.layout.activity_check);
  }
}
