/*
 * Maps data binding ids for the app package and lists the mappers of the modules and libraries it
 * depends on. Its own layout tables are empty, so each getDataBinder returns null and getLayoutId
 * returns 0. Real layout lookups are left to the mappers that collectDependencies returns; only
 * convertBrIdToString answers from a filled table here.
 */
package cn.net.peldetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns the default 0 for any layout id and the localizedLayoutId > 0
   * checks below never pass.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are returned in this order: the baseAdapters one, the main module's, then two
    // library mappers; the capacity of 4 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.net.peldetec.main.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 20, so for example 21 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same result as any unknown tag; with the empty map below, every
      // tag gives 0.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Index-to-name table for cn.net.peldetec.BR. Add a name here whenever a variable is added there.
   * Unknown ids give null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "annexpreView");
      sKeys.put(2, "applyView");
      sKeys.put(3, "arrangingView");
      sKeys.put(4, "attendanceView");
      sKeys.put(5, "checkView");
      sKeys.put(6, "clockinView");
      sKeys.put(7, "entity");
      sKeys.put(8, "forciblymodifyPswView");
      sKeys.put(9, "h5applyview");
      sKeys.put(10, "h5functionsapplyview");
      sKeys.put(11, "loginView");
      sKeys.put(12, "mainView");
      sKeys.put(13, "meView");
      sKeys.put(14, "modifyPswView");
      sKeys.put(15, "monthdetailsView");
      sKeys.put(16, "orderView");
      sKeys.put(17, "presenter");
      sKeys.put(18, "settingView");
      sKeys.put(19, "statisticsView");
      sKeys.put(20, "statisticsactView");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
