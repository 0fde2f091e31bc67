/*
 * Registers the statistics module's seven layouts, each by id and name with the constructor of its
 * binding, so inflating one of them yields the matching binding class. It also names two further
 * mappers whose layouts these screens rely on: the list adapter library's and the common
 * library's.
 */
package cn.net.peldetec.statistics;

import androidx.databinding.DataBinderMapper;

import cn.net.peldetec.statistics.databinding.ArrangingDataBindingImpl;
import cn.net.peldetec.statistics.databinding.ClockInItemDataBindingImpl;
import cn.net.peldetec.statistics.databinding.MonthDetailsDataBindingImpl;
import cn.net.peldetec.statistics.databinding.RvClockinNullBindingImpl;
import cn.net.peldetec.statistics.databinding.RvClockinRestBindingImpl;
import cn.net.peldetec.statistics.databinding.StatisticsDataACTBindingImpl;
import cn.net.peldetec.statistics.databinding.StatisticsDataBindingImpl;

import com.ruffian.android.library.common.TableDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics module's mapper: its screens, the calendar tab and the day list's rows.
 */
public class DataBinderMapperImpl extends TableDataBinderMapper {
  public DataBinderMapperImpl() {
    add(R.layout.activity_arranging, "activity_arranging", ArrangingDataBindingImpl::new);
    add(R.layout.rv_clockinstatus_item, "rv_clockinstatus_item", ClockInItemDataBindingImpl::new);
    add(R.layout.activity_monthstatistics, "activity_monthstatistics", MonthDetailsDataBindingImpl::new);
    add(R.layout.rv_clockin_null, "rv_clockin_null", RvClockinNullBindingImpl::new);
    add(R.layout.rv_clockin_rest, "rv_clockin_rest", RvClockinRestBindingImpl::new);
    add(R.layout.activity_statistics, "activity_statistics", StatisticsDataACTBindingImpl::new);
    add(R.layout.fragment_statistics, "fragment_statistics", StatisticsDataBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    // The adapter library's mapper comes first, then the common library's; both are consulted for
    // layouts not registered above.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }
}
