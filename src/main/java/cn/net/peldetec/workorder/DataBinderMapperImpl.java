/*
 * Registers the work-order module's one data-bound layout, fragment_order, and lists the common
 * library's mapper as a dependency, so the data binding runtime also looks up that library's
 * layouts.
 */
package cn.net.peldetec.workorder;

import androidx.databinding.DataBinderMapper;

import cn.net.peldetec.workorder.databinding.OrderDataBindingImpl;

import com.ruffian.android.library.common.TableDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The work-order module's mapper: the work-order tab.
 */
public class DataBinderMapperImpl extends TableDataBinderMapper {
  public DataBinderMapperImpl() {
    add(R.layout.fragment_order, "fragment_order", OrderDataBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>();
    // A new mapper on each call; its constructor fills its own table.
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }
}
