/*
 * Resolves this module's four data-binding layouts to their binding classes. A layout resource id
 * is first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP. A non-zero number selects
 * the layout, and the view's tag must then match that layout's expected tag string before the
 * binding is built. getLayoutId and convertBrIdToString are the reverse lookups, from tag to
 * layout id and from variable id to name, and collectDependencies lists three other libraries'
 * mappers.
 */
package cn.net.peldetec.workbench;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.databinding.AnnexPreBindingImpl;
import cn.net.peldetec.workbench.databinding.ApplyDataBindingImpl;
import cn.net.peldetec.workbench.databinding.H5ApplyDataBindingImpl;
import cn.net.peldetec.workbench.databinding.H5FunctionsApplyDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean the layout is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYANNEXPRE = 1;

  private static final int LAYOUT_FRAGMENTAPPLY = 2;

  private static final int LAYOUT_FRAGMENTH5APPLY = 3;

  private static final int LAYOUT_FRAGMENTH5FUNCTIONSAPPLY = 4;

  /**
   * Keys are layout ids from the statistics package's R class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.statistics.R.layout.activity_annexpre, LAYOUT_ACTIVITYANNEXPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.statistics.R.layout.fragment_apply, LAYOUT_FRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.statistics.R.layout.fragment_h5apply, LAYOUT_FRAGMENTH5APPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.peldetec.statistics.R.layout.fragment_h5functionsapply, LAYOUT_FRAGMENTH5FUNCTIONSAPPLY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANNEXPRE: {
          // The tag must equal this exact string; any other value, even another known layout's
          // tag, raises IllegalArgumentException naming the received tag.
          if ("layout/activity_annexpre_0".equals(tag)) {
            return new AnnexPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annexpre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLY: {
          if ("layout/fragment_apply_0".equals(tag)) {
            return new ApplyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTH5APPLY: {
          if ("layout/fragment_h5apply_0".equals(tag)) {
            return new H5ApplyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTH5FUNCTIONSAPPLY: {
          if ("layout/fragment_h5functionsapply_0".equals(tag)) {
            return new H5FunctionsApplyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5functionsapply is invalid. Received: " + tag);
        }
      }
    }
    // Null for any layout id outside the four.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form never builds a binding: for a known layout it only checks that the first
    // view has a tag, then returns null like every other case.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids missing from InnerBrLookup, such as 15 for monthdetailsView.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds six of the twenty-one BR ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "annexpreView");
      sKeys.put(2, "applyView");
      sKeys.put(9, "h5applyview");
      sKeys.put(10, "h5functionsapplyview");
      sKeys.put(17, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag strings mapped back to layout ids, for the same four layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_annexpre_0", cn.net.peldetec.statistics.R.layout.activity_annexpre);
      sKeys.put("layout/fragment_apply_0", cn.net.peldetec.statistics.R.layout.fragment_apply);
      sKeys.put("layout/fragment_h5apply_0", cn.net.peldetec.statistics.R.layout.fragment_h5apply);
      sKeys.put("layout/fragment_h5functionsapply_0", cn.net.peldetec.statistics.R.layout.fragment_h5functionsapply);
    }
  }
}
