/*
 * Declares the data-binding type for rv_common_load, exposing its ConstraintLayout, ProgressBar
 * and TextView. The two-argument and one-argument inflate, and the one-argument bind, fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to the component-taking overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rv_common_load.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.R;

public abstract class RvCommonLoadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observable local fields the concrete class tracks, and the
   * concrete class passes 0. The three views arrive already resolved.
   */
  protected RvCommonLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingLayout, ProgressBar loadingProgress, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.textView = textView;
  }

  @NonNull
  public static RvCommonLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvCommonLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCommonLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_load, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvCommonLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_common_load, null, false, component);
  }

  public static RvCommonLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (RvCommonLoadBinding)ViewDataBinding.bind(component, view, R.layout.rv_common_load);
  }
}
