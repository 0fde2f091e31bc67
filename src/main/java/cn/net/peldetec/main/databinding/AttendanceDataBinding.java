/*
 * Base binding for the activity_attendance layout: it exposes the bottom navigation bar and the
 * content frame as final fields and keeps the bindable attendance view variable. Every static
 * factory resolves through ViewDataBinding with that layout id, which returns the concrete
 * subclass. A plain bind wraps a view that was inflated elsewhere.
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
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AttendanceDataBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnveNavi;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Set only through setAttendanceView; the subclass stores it without scheduling a rebind.
   */
  @Bindable
  protected IAttendanceView mAttendanceView;

  protected AttendanceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnveNavi, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnveNavi = bnveNavi;
    this.layoutContent = layoutContent;
  }

  /**
   * Implemented by the concrete subclass; the activity passes itself here in initView.
   */
  public abstract void setAttendanceView(@Nullable IAttendanceView attendanceView);

  @Nullable
  public IAttendanceView getAttendanceView() {
    return mAttendanceView;
  }

  @NonNull
  public static AttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters; with true, the inflated
    // tree is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendance, null, false, component);
  }

  public static AttendanceDataBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_attendance view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendanceDataBinding)ViewDataBinding.bind(component, view, R.layout.activity_attendance);
  }
}
