/*
 * Base binding for the rv_clockin_null layout, exposing its single ImageView. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with this layout id.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.statistics.R;

public abstract class RvClockinNullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected RvClockinNullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // The local field count is supplied by the concrete subclass and passed up unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RvClockinNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvClockinNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvClockinNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rv_clockin_null and returns the binding object that data
    // binding maps to that layout.
    return ViewDataBinding.<RvClockinNullBinding>inflateInternal(inflater, R.layout.rv_clockin_null, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvClockinNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvClockinNullBinding>inflateInternal(inflater, R.layout.rv_clockin_null, null, false, component);
  }

  public static RvClockinNullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvClockinNullBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is told the layout is rv_clockin_null, and its result is cast to this type.
    return (RvClockinNullBinding)bind(component, view, R.layout.rv_clockin_null);
  }
}
