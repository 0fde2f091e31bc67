/*
 * Binds the fragment_statistics layout. It holds final references to widgets with the same names
 * as the activity binding, plus the nested toolbar binding and one bindable
 * ICalendarStatisticsView variable. The inflate and bind methods without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking overloads.
 * Those overloads give R.layout.fragment_statistics to ViewDataBinding, which returns the concrete
 * subclass. Storing the variable is left to that subclass.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class StatisticsDataBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvUser;

  /**
   * Nested binding of the included toolbar layout rather than a View; toolbar widgets are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarCommonBinding include;

  @NonNull
  public final ImageView ivCalendarstatus;

  @NonNull
  public final LinearLayoutCompat llClickEarlyleave;

  @NonNull
  public final LinearLayoutCompat llClickLatenum;

  @NonNull
  public final LinearLayoutCompat llClickOperating;

  @NonNull
  public final LinearLayoutCompat llClockinStatus;

  @NonNull
  public final RecyclerView rvDaysum;

  @NonNull
  public final TextView tvDaycount;

  @NonNull
  public final TextView tvEarlyleave;

  @NonNull
  public final TextView tvLatenum;

  @NonNull
  public final TextView tvMonthnum;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSum;

  /**
   * Layout variable returned by getStatisticsView; it is not assigned here, so it remains null
   * until the subclass stores one.
   */
  @Bindable
  protected ICalendarStatisticsView mStatisticsView;

  /**
   * Keeps the views the subclass located; _localFieldCount tells ViewDataBinding how many
   * observable local fields the subclass tracks.
   */
  protected StatisticsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, CardView cvUser,
      ToolbarCommonBinding include, ImageView ivCalendarstatus,
      LinearLayoutCompat llClickEarlyleave, LinearLayoutCompat llClickLatenum,
      LinearLayoutCompat llClickOperating, LinearLayoutCompat llClockinStatus, RecyclerView rvDaysum,
      TextView tvDaycount, TextView tvEarlyleave, TextView tvLatenum, TextView tvMonthnum,
      TextView tvRule, TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cvUser = cvUser;
    this.include = include;
    this.ivCalendarstatus = ivCalendarstatus;
    this.llClickEarlyleave = llClickEarlyleave;
    this.llClickLatenum = llClickLatenum;
    this.llClickOperating = llClickOperating;
    this.llClockinStatus = llClockinStatus;
    this.rvDaysum = rvDaysum;
    this.tvDaycount = tvDaycount;
    this.tvEarlyleave = tvEarlyleave;
    this.tvLatenum = tvLatenum;
    this.tvMonthnum = tvMonthnum;
    this.tvRule = tvRule;
    this.tvSum = tvSum;
  }

  /**
   * getStatisticsView returns mStatisticsView as is, so an implementation has to write that field
   * for a set followed by a get to match.
   */
  public abstract void setStatisticsView(@Nullable ICalendarStatisticsView statisticsView);

  @Nullable
  public ICalendarStatisticsView getStatisticsView() {
    return mStatisticsView;
  }

  /**
   * With attachToRoot true the new views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static StatisticsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, through the two-argument overload.
   */
  @NonNull
  public static StatisticsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing fragment_statistics view tree, using the default component.
   */
  public static StatisticsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates R.layout.fragment_statistics and returns the
    // binding created for that layout, typed as this class.
    return ViewDataBinding.<StatisticsDataBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StatisticsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view is not in any parent
    // until the caller adds it.
    return ViewDataBinding.<StatisticsDataBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  @Deprecated
  public static StatisticsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a tree inflated from fragment_statistics; any other layout produces a
    // binding of another type.
    return (StatisticsDataBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
