/*
 * Declares the data-binding type for rv_common_null, exposing only its ImageView; the layout's
 * root is not a public field here. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Every overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.rv_common_null.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.R;

public abstract class RvCommonNullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Only the image is taken here; the concrete class keeps the root in its own field.
   */
  protected RvCommonNullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RvCommonNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvCommonNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCommonNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the views are added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_null, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvCommonNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_null, null, false, component);
  }

  public static RvCommonNullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonNullBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the layout ID rv_common_null selects for view.
    return (RvCommonNullBinding)ViewDataBinding.bind(component, view, R.layout.rv_common_null);
  }
}
