package cn.net.peldetec.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.main.databinding.AttendanceDataBindingImpl;
import cn.net.peldetec.main.databinding.HomeDataBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The main module's mapper: its two screens, and the mappers of the modules that they host.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    result.add(new cn.net.peldetec.account.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.clockin.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.statistics.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.workbench.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.workorder.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(view.getTag())) {
      return new HomeDataBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.activity_attendance && "layout/activity_attendance_0".equals(view.getTag())) {
      return new AttendanceDataBindingImpl(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_main_0".equals(tag) ? R.layout.activity_main
        : "layout/activity_attendance_0".equals(tag) ? R.layout.activity_attendance : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
