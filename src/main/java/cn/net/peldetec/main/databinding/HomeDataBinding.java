/*
 * Base binding for the activity_main layout: it exposes the bottom navigation bar, the included
 * home toolbar's own binding and the content frame, and keeps the bindable home view variable.
 * Every static factory resolves through ViewDataBinding with the activity_main layout id, which
 * returns the concrete subclass. A plain bind wraps a view that was inflated elsewhere.
 */
package cn.net.peldetec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.main.R;
import cn.net.peldetec.main.home.presenter.iface.IHomeView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ruffian.android.library.common.binding.ToolbarHomeBinding;

public abstract class HomeDataBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnveNavi;

  /**
   * This is the binding of the included toolbar layout, not a plain view; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarHomeBinding include;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Set only through setMainView, which the subclass implements by storing the value.
   */
  @Bindable
  protected IHomeView mMainView;

  protected HomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnveNavi, ToolbarHomeBinding include, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnveNavi = bnveNavi;
    this.include = include;
    this.layoutContent = layoutContent;
  }

  public abstract void setMainView(@Nullable IHomeView mainView);

  @Nullable
  public IHomeView getMainView() {
    return mMainView;
  }

  @NonNull
  public static HomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters; with true, the inflated
    // tree is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static HomeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for this view and the activity_main layout.
    return (HomeDataBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
