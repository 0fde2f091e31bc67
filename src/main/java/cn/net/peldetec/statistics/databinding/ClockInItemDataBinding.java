/*
 * Binds the rv_clockinstatus_item row layout to typed fields: a status text, a clock-in time text,
 * an image, three RadioButtons and two RView fields. It also holds two bindable variables, a
 * ClockDetailsBean entity and a ClockInStatusPresenter. The static inflate and bind helpers pass
 * R.layout.rv_clockinstatus_item to ViewDataBinding, and the short forms use the default
 * component. A subclass implements both setters, and a caller sets the entity and presenter on
 * each row binding so that row events can reach the presenter with that row's data.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.adapter.presenter.ClockInStatusPresenter;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public abstract class ClockInItemDataBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type; in type positions such as the declarations below,
   * Java still reads RView as the class.
   */
  @NonNull
  public final RView RView;

  @NonNull
  public final RImageView rivClockinImg;

  @NonNull
  public final RTextView rtvStatus;

  @NonNull
  public final RView rvLine;

  @NonNull
  public final RadioButton tvClockinLocation;

  @NonNull
  public final RadioButton tvClockinStatusLate;

  @NonNull
  public final RadioButton tvClockinStatusMiss;

  @NonNull
  public final TextView tvClockinTime;

  /**
   * The row's data; it may be null and is read only through getEntity or by subclasses.
   */
  @Bindable
  protected DayDetailsBean.ClockDetailsBean mEntity;

  /**
   * Receiver of row events; it may be null.
   */
  @Bindable
  protected ClockInStatusPresenter mPresenter;

  /**
   * The parameter order differs from the field order, so callers must pass each view in this exact
   * position or the fields get swapped.
   */
  protected ClockInItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RView RView, RImageView rivClockinImg, RTextView rtvStatus, RView rvLine,
      RadioButton tvClockinLocation, RadioButton tvClockinStatusLate,
      RadioButton tvClockinStatusMiss, TextView tvClockinTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RView = RView;
    this.rivClockinImg = rivClockinImg;
    this.rtvStatus = rtvStatus;
    this.rvLine = rvLine;
    this.tvClockinLocation = tvClockinLocation;
    this.tvClockinStatusLate = tvClockinStatusLate;
    this.tvClockinStatusMiss = tvClockinStatusMiss;
    this.tvClockinTime = tvClockinTime;
  }

  /**
   * Implementations store the value in mEntity so getEntity returns it.
   */
  public abstract void setEntity(@Nullable DayDetailsBean.ClockDetailsBean entity);

  @Nullable
  public DayDetailsBean.ClockDetailsBean getEntity() {
    return mEntity;
  }

  /**
   * Implementations store the value in mPresenter so getPresenter returns it.
   */
  public abstract void setPresenter(@Nullable ClockInStatusPresenter presenter);

  @Nullable
  public ClockInStatusPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ClockInItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockInItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ClockInItemDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockInItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a root given, root only supplies layout params, which suits list
    // rows.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_clockinstatus_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClockInItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the row's root layout params are not taken from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rv_clockinstatus_item, null, false, component);
  }

  @Deprecated
  public static ClockInItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_clockinstatus_item.
    return (ClockInItemDataBinding)bind(component, view, R.layout.rv_clockinstatus_item);
  }
}
