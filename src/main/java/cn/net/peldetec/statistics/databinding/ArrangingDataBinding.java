/*
 * Binds the activity_arranging layout to typed fields: the toolbar's nested binding, rtvPicktime,
 * calendarLayout and calendarView, plus one bindable IArrangingView. The static inflate and bind
 * helpers all reach ViewDataBinding.inflateInternal or bind with R.layout.activity_arranging, and
 * the short overloads fill in DataBindingUtil's default component. A subclass supplies
 * setArrangingView and fills the final view fields through the protected constructor, so callers
 * get an instance from inflate or bind and then set the view.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;
import com.ruffian.library.widget.RTextView;

public abstract class ArrangingDataBinding extends ViewDataBinding {
  /** 工具条 */
  @NonNull
  public final ToolbarCommonBinding include;

  @NonNull
  public final RTextView rtvPicktime;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Target for the pick-time click; null until setArrangingView runs, and the getter returns it as
   * stored.
   */
  @Bindable
  protected IArrangingView mArrangingView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields; the
   * views are assigned once here and the fields are final.
   */
  protected ArrangingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, ToolbarCommonBinding include,
      RTextView rtvPicktime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.include = include;
    this.rtvPicktime = rtvPicktime;
  }

  /**
   * Implementations must store the value in mArrangingView so that getArrangingView and click
   * handling see it.
   */
  public abstract void setArrangingView(@Nullable IArrangingView arrangingView);

  @Nullable
  public IArrangingView getArrangingView() {
    return mArrangingView;
  }

  @NonNull
  public static ArrangingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArrangingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ArrangingDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArrangingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the inflater take layout params from root
    // without adding the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_arranging, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArrangingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and has no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_arranging, null, false, component);
  }

  @Deprecated
  public static ArrangingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from activity_arranging.
    return (ArrangingDataBinding)bind(component, view, R.layout.activity_arranging);
  }
}
