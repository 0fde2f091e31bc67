/*
 * Binds the activity_monthstatistics layout to typed fields: the toolbar's nested binding,
 * ibGoleft and ibGoright, the rgSwitch group holding rrbMonth and rrbWeek, rivImg, tvName,
 * tvRemarks, tvTime and the rvRoots RecyclerView. It holds one bindable variable, an
 * IMonthDetailsView. The static inflate and bind helpers pass R.layout.activity_monthstatistics to
 * ViewDataBinding and use DataBindingUtil's default component when none is given. A subclass
 * implements setMonthdetailsView and fills the final fields through the protected constructor.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRadioButton;

public abstract class MonthDetailsDataBinding extends ViewDataBinding {
  /** 工具条 */
  @NonNull
  public final ToolbarCommonBinding include;

  @NonNull
  public final ImageButton ibGoleft;

  @NonNull
  public final ImageButton ibGoright;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final RImageView rivImg;

  @NonNull
  public final RRadioButton rrbMonth;

  @NonNull
  public final RRadioButton rrbWeek;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView rvRoots;

  /**
   * Set only through setMonthdetailsView; it may be null, and the getter returns it as stored.
   */
  @Bindable
  protected IMonthDetailsView mMonthdetailsView;

  /**
   * The views arrive in a fixed parameter order that is not the field order; a subclass must pass
   * each one in its position or the fields get swapped.
   */
  protected MonthDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibGoleft, ImageButton ibGoright, ToolbarCommonBinding include,
      RadioGroup rgSwitch, RImageView rivImg, RRadioButton rrbMonth, RRadioButton rrbWeek,
      RecyclerView rvRoots, TextView tvName, TextView tvRemarks, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibGoleft = ibGoleft;
    this.ibGoright = ibGoright;
    this.include = include;
    this.rgSwitch = rgSwitch;
    this.rivImg = rivImg;
    this.rrbMonth = rrbMonth;
    this.rrbWeek = rrbWeek;
    this.rvRoots = rvRoots;
    this.tvName = tvName;
    this.tvRemarks = tvRemarks;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the value in mMonthdetailsView so that getMonthdetailsView returns
   * it.
   */
  public abstract void setMonthdetailsView(@Nullable IMonthDetailsView monthdetailsView);

  @Nullable
  public IMonthDetailsView getMonthdetailsView() {
    return mMonthdetailsView;
  }

  @NonNull
  public static MonthDetailsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload then inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MonthDetailsDataBinding bind(@NonNull View view) {
    // Uses the default component, then goes through the two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonthDetailsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthstatistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MonthDetailsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false return a detached tree with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthstatistics, null, false, component);
  }

  @Deprecated
  public static MonthDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from activity_monthstatistics.
    return (MonthDetailsDataBinding)bind(component, view, R.layout.activity_monthstatistics);
  }
}
