package com.ruffian.android.library.common;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.binding.CommonHtmlActivityBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonErrorBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonLoadBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonNullBindingImpl;
import com.ruffian.android.library.common.binding.ToolbarCommonBindingImpl;
import com.ruffian.android.library.common.binding.ToolbarHomeBinding;
import com.ruffian.android.library.common.binding.ToolbarTransparentBinding;
import com.ruffian.android.library.common.binding.UpgradeDialogBinding;

import java.util.HashMap;
import java.util.function.BiFunction;

/**
 * Maps the common library's data-bound layouts to their binding classes. A root must carry the
 * tag "layout/<name>_0" that its layout file gives it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
  private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  static {
    add(R.layout.acrivity_commonhtml, "acrivity_commonhtml", CommonHtmlActivityBindingImpl::new);
    add(R.layout.rv_common_error, "rv_common_error", RvCommonErrorBindingImpl::new);
    add(R.layout.rv_common_load, "rv_common_load", RvCommonLoadBindingImpl::new);
    add(R.layout.rv_common_null, "rv_common_null", RvCommonNullBindingImpl::new);
    add(R.layout.toolbar_common, "toolbar_common", ToolbarCommonBindingImpl::new);
    add(R.layout.toolbar_home, "toolbar_home", ToolbarHomeBinding::new);
    add(R.layout.toolbar_transparent, "toolbar_transparent", ToolbarTransparentBinding::new);
    add(R.layout.upgrade_dialog, "upgrade_dialog", UpgradeDialogBinding::new);
  }

  private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
    LAYOUT_NAMES.put(layoutId, name);
    BINDINGS.put(layoutId, binding);
    TAGS.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return BINDINGS.get(layoutId).apply(bindingComponent, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : TAGS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR2._all ? "_all" : localId == BR2.presenter ? "presenter" : null;
  }
}
