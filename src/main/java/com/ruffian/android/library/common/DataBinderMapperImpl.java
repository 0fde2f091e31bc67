/*
 * Fills the shared table with the common library's eight data-bound layouts, each with its binding
 * constructor, and names the library's two binding variable ids. Each add() also records the root
 * tag that layout must carry, so getLayoutId can map a tag back to its layout.
 */
package com.ruffian.android.library.common;

import com.ruffian.android.library.common.binding.CommonHtmlActivityBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonErrorBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonLoadBindingImpl;
import com.ruffian.android.library.common.binding.RvCommonNullBindingImpl;
import com.ruffian.android.library.common.binding.ToolbarCommonBindingImpl;
import com.ruffian.android.library.common.binding.ToolbarHomeBinding;
import com.ruffian.android.library.common.binding.ToolbarTransparentBinding;
import com.ruffian.android.library.common.binding.UpgradeDialogBinding;

/**
 * Maps the common library's data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends TableDataBinderMapper {
  public DataBinderMapperImpl() {
    // The name must match the layout file name exactly, because the expected root tag is built
    // from it, here layout/acrivity_commonhtml_0.
    add(R.layout.acrivity_commonhtml, "acrivity_commonhtml", CommonHtmlActivityBindingImpl::new);
    add(R.layout.rv_common_error, "rv_common_error", RvCommonErrorBindingImpl::new);
    add(R.layout.rv_common_load, "rv_common_load", RvCommonLoadBindingImpl::new);
    add(R.layout.rv_common_null, "rv_common_null", RvCommonNullBindingImpl::new);
    add(R.layout.toolbar_common, "toolbar_common", ToolbarCommonBindingImpl::new);
    add(R.layout.toolbar_home, "toolbar_home", ToolbarHomeBinding::new);
    add(R.layout.toolbar_transparent, "toolbar_transparent", ToolbarTransparentBinding::new);
    add(R.layout.upgrade_dialog, "upgrade_dialog", UpgradeDialogBinding::new);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all and presenter have names here; any other id yields null.
    return localId == BR._all ? "_all" : localId == BR.presenter ? "presenter" : null;
  }
}
