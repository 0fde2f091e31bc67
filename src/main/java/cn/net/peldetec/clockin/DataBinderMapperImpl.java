/*
 * Maps layout resource ids and layout tag strings to the three binding classes of this module, and
 * lists three other mappers for layouts outside it. getDataBinder turns a resource id into a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against an expected
 * string before building the binding. getLayoutId runs the reverse path from tag to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables
 * are static, filled once when their class loads and only read afterwards.
 */
package cn.net.peldetec.clockin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.clockin.databinding.AMapDataBindingImpl;
import cn.net.peldetec.clockin.databinding.ClockInDataBindingImpl;
import cn.net.peldetec.clockin.databinding.LargePictureDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAMAP = 1;

  private static final int LAYOUT_ACTIVITYLARGEPICTURE = 2;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.clockin.R.layout.activity_amap, LAYOUT_ACTIVITYAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.clockin.R.layout.activity_largepicture, LAYOUT_ACTIVITYLARGEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.clockin.R.layout.fragment_clockin, LAYOUT_FRAGMENTCLOCKIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of the three here, so the method skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAMAP: {
          // The tag must equal this exact string; a view inflated from activity_amap but tagged
          // anything else makes this case throw IllegalArgumentException instead of returning
          // null.
          if("layout/activity_amap_0".equals(tag)) {
            return new AMapDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEPICTURE: {
          if("layout/activity_largepicture_0".equals(tag)) {
            return new LargePictureDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_largepicture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if("layout/fragment_clockin_0".equals(tag)) {
            return new ClockInDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clockin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; for a known layout a missing tag on
    // the first view still throws, and every path that does not throw returns null.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table gives null from the map, which is turned into 0, the same result as a
    // null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clockinView");
      sKeys.put(2, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_amap_0", cn.net.peldetec.clockin.R.layout.activity_amap);
      sKeys.put("layout/activity_largepicture_0", cn.net.peldetec.clockin.R.layout.activity_largepicture);
      sKeys.put("layout/fragment_clockin_0", cn.net.peldetec.clockin.R.layout.fragment_clockin);
    }
  }
}
