/*
 * Turns an inflated account layout into its binding class, and converts tags and variable ids for
 * the six account layouts. getDataBinder first maps the platform layout id to a local constant,
 * then requires the root view's tag to match that layout's string before building the binding.
 * getLayoutId is the reverse lookup from tag to layout id, and convertBrIdToString names the
 * variable ids these layouts use.
 */
package cn.net.peldetec.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.databinding.CheckDataBindingImpl;
import cn.net.peldetec.account.databinding.ForciblyModifyPSWDataBindingImpl;
import cn.net.peldetec.account.databinding.LoginDataBindingImpl;
import cn.net.peldetec.account.databinding.MeDataBindingImpl;
import cn.net.peldetec.account.databinding.ModifyPSWDataBindingImpl;
import cn.net.peldetec.account.databinding.SettingDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * code reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYCHECK = 1;

  private static final int LAYOUT_ACTIVITYFORCIBLYMODIFYPSW = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMODIFYPSW = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_FRAGMENTME = 6;

  /**
   * Keys are R.layout ids of this module and values are the constants above, with six entries, one
   * per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forciblymodifypsw, LAYOUT_ACTIVITYFORCIBLYMODIFYPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modifypsw, LAYOUT_ACTIVITYMODIFYPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Unlike the app package mapper, this list holds three library mappers and no module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ruffian.android.library.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the eight ids in InnerBrLookup have names here, so convertBrIdToString(1) returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout whose root has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_login gives 3, and a root tagged
      // "layout/activity_login_0" yields a LoginDataBindingImpl; any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECK: {
          if ("layout/activity_check_0".equals(tag)) {
            return new CheckDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCIBLYMODIFYPSW: {
          if ("layout/activity_forciblymodifypsw_0".equals(tag)) {
            return new ForciblyModifyPSWDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forciblymodifypsw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPSW: {
          if ("layout/activity_modifypsw_0".equals(tag)) {
            return new ModifyPSWDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modifypsw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new MeDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/fragment_me_0" gives R.layout.fragment_me, while an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-root input only the first view's tag is checked; no account layout is built here,
    // so the result is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0, 5, 8, 11, 13, 14, 17 and 18, matching their values in account BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "checkView");
      sKeys.put(8, "forciblymodifyPswView");
      sKeys.put(11, "loginView");
      sKeys.put(13, "meView");
      sKeys.put(14, "modifyPswView");
      sKeys.put(17, "presenter");
      sKeys.put(18, "settingView");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys follow the "layout/<name>_0" form that getDataBinder checks, so a tag accepted there
     * resolves here to the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_check_0", R.layout.activity_check);
      sKeys.put("layout/activity_forciblymodifypsw_0", R.layout.activity_forciblymodifypsw);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_modifypsw_0", R.layout.activity_modifypsw);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
    }
  }
}
