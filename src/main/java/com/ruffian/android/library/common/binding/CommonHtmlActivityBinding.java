/*
 * Abstract data binding type for the acrivity_commonhtml layout. It holds the toolbar include, the
 * flGroup, llStatus, rtvCalltime and webView views, and a bindable presenter variable. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * setPresenter.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.html.HtmlCommonView;
import com.ruffian.library.widget.RTextView;
import com.tencent.smtt.sdk.WebView;

public abstract class CommonHtmlActivityBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setPresenter; getPresenter returns it, and it is null until
   * one has been set.
   */
  @Bindable
  protected HtmlCommonView mPresenter;

  /**
   * This is the binding of the included toolbar layout, not a View, so its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarTransparentBinding toolbar;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final RTextView rtvCalltime;

  @NonNull
  public final WebView webView;

  /**
   * Callers pass views that have already been looked up; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected CommonHtmlActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarTransparentBinding toolbar, FrameLayout flGroup, LinearLayoutCompat llStatus,
      RTextView rtvCalltime, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.flGroup = flGroup;
    this.llStatus = llStatus;
    this.rtvCalltime = rtvCalltime;
    this.webView = webView;
  }

  public abstract void setPresenter(@Nullable HtmlCommonView presenter);

  @Nullable
  public HtmlCommonView getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CommonHtmlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonHtmlActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.acrivity_commonhtml, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonHtmlActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.acrivity_commonhtml, null, false, component);
  }

  /**
   * For a view already inflated from acrivity_commonhtml; uses the default binding component.
   */
  public static CommonHtmlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonHtmlActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonHtmlActivityBinding)bind(component, view, R.layout.acrivity_commonhtml);
  }
}
