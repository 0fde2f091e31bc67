package cn.net.peldetec.workbench.audit.presenter.iface;

import com.ruffian.android.library.common.callback.TabCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

/**
 * @desc : H5功能申请
 */
public interface IH5FunctionsApplyView extends TabCallback, UserPrefKeys {
}
