package cn.net.peldetec.statistics;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.statistics.databinding.ArrangingDataBindingImpl;
import cn.net.peldetec.statistics.databinding.ClockInItemDataBindingImpl;
import cn.net.peldetec.statistics.databinding.MonthDetailsDataBindingImpl;
import cn.net.peldetec.statistics.databinding.RvClockinNullBindingImpl;
import cn.net.peldetec.statistics.databinding.RvClockinRestBindingImpl;
import cn.net.peldetec.statistics.databinding.StatisticsDataACTBindingImpl;
import cn.net.peldetec.statistics.databinding.StatisticsDataBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The statistics module's mapper: its screens, the calendar tab and the day list's rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int[] LAYOUTS = {R.layout.activity_arranging, R.layout.rv_clockinstatus_item,
      R.layout.activity_monthstatistics, R.layout.rv_clockin_null, R.layout.rv_clockin_rest,
      R.layout.activity_statistics, R.layout.fragment_statistics};
  private static final String[] NAMES = {"activity_arranging", "rv_clockinstatus_item", "activity_monthstatistics",
      "rv_clockin_null", "rv_clockin_rest", "activity_statistics", "fragment_statistics"};
  private static final List<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new ArrayList<>();

  static {
    BINDINGS.add(ArrangingDataBindingImpl::new);
    BINDINGS.add(ClockInItemDataBindingImpl::new);
    BINDINGS.add(MonthDetailsDataBindingImpl::new);
    BINDINGS.add(RvClockinNullBindingImpl::new);
    BINDINGS.add(RvClockinRestBindingImpl::new);
    BINDINGS.add(StatisticsDataACTBindingImpl::new);
    BINDINGS.add(StatisticsDataBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId && ("layout/" + NAMES[i] + "_0").equals(view.getTag())) {
        return BINDINGS.get(i).apply(bindingComponent, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < NAMES.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) {
        return LAYOUTS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
