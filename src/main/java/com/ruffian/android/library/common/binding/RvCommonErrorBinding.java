/*
 * Declares the data-binding type for the rv_common_error layout, exposing its ConstraintLayout
 * container and its ImageView. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rv_common_error. Those
 * calls return the concrete binding for that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.R;

public abstract class RvCommonErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView errorImage;

  /**
   * Subclasses pass views that are already located; the base class keeps the component, the root
   * and the count of observed local fields.
   */
  protected RvCommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorLayout, ImageView errorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorImage = errorImage;
  }

  @NonNull
  public static RvCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the inflated views only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_error, null, false, component);
  }

  public static RvCommonErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding is built for view, and the result is cast to this type.
    return (RvCommonErrorBinding)ViewDataBinding.bind(component, view, R.layout.rv_common_error);
  }
}
