/*
 * Keeps three lookup tables that add() fills: layout id to name, layout id to binding constructor,
 * and expected root tag to layout id. getDataBinder checks the root view's tag against the name
 * before it calls the constructor, and getLayoutId does the reverse lookup from a tag. Subclasses
 * must call add() in their constructor, before the data binding runtime queries them.
 */
package com.ruffian.android.library.common;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.function.BiFunction;

/**
 * A module's mapper from its data-bound layouts to their binding classes, filled by add() in the
 * subclass's constructor. A root must carry the tag "layout/<name>_0" that its layout file gives it.
 */
public abstract class TableDataBinderMapper extends DataBinderMapper {
  private final SparseArray<String> names = new SparseArray<>();
  private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new SparseArray<>();
  private final HashMap<String, Integer> tags = new HashMap<>();

  protected void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
    names.put(layoutId, name);
    bindings.put(layoutId, binding);
    // For example, the name fragment_order gives the tag layout/fragment_order_0.
    tags.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    String name = names.get(layoutId);
    if (name == null) {
      // Null for a layout this mapper does not own, which lets the data binding runtime try its
      // other mappers.
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return bindings.get(layoutId).apply(bindingComponent, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with several roots are not supported; this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : tags.get(tag);
    // 0 means there is no layout for the tag, and a null tag also gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
