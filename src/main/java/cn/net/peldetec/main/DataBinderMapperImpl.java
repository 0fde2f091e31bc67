/*
 * Registers the main module's two layouts with their binding constructors, and lists the other
 * mappers whose layouts this app also inflates.
 */
package cn.net.peldetec.main;

import androidx.databinding.DataBinderMapper;

import cn.net.peldetec.main.databinding.AttendanceDataBindingImpl;
import cn.net.peldetec.main.databinding.HomeDataBindingImpl;

import com.ruffian.android.library.common.TableDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main module's mapper: its two screens, and the mappers of the modules that they host.
 */
public class DataBinderMapperImpl extends TableDataBinderMapper {
  public DataBinderMapperImpl() {
    // Each entry pairs a layout id and its name with the constructor used to build its binding.
    add(R.layout.activity_main, "activity_main", HomeDataBindingImpl::new);
    add(R.layout.activity_attendance, "activity_attendance", AttendanceDataBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    // Six mappers: the five feature modules and the common library, so that their layouts resolve
    // through this mapper too.
    result.add(new cn.net.peldetec.account.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.clockin.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.statistics.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.workbench.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.workorder.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }
}
