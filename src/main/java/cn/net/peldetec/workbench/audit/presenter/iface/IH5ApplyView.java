package cn.net.peldetec.workbench.audit.presenter.iface;

import com.ruffian.android.library.common.callback.TabCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

/**
 * @desc : H5申请
 */
public interface IH5ApplyView extends TabCallback, UserPrefKeys {
}
