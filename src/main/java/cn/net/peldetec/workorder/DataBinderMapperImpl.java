package cn.net.peldetec.workorder;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workorder.databinding.OrderDataBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The work-order module's mapper: the work-order tab.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.fragment_order && "layout/fragment_order_0".equals(view.getTag())) {
      return new OrderDataBindingImpl(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_order_0".equals(tag) ? R.layout.fragment_order : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
