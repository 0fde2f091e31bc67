/*
 * Presenter for the approval view that reads one account flag from preferences.
 */
package cn.net.peldetec.workbench.audit.presenter;

import cn.net.peldetec.workbench.audit.presenter.iface.IApplyView;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;

/**
 * 审批
 */

public class ApplyPresenter extends BasePresenter<IApplyView>
        implements UserPrefKeys {

    /**
     * Reads the boolean "user_firstline" from the "sp_account" preferences file, and gives false
     * if it was never stored.
     */
    public boolean getUserType() {
        return SPUtils.getInstance("sp_account").getBoolean("user_firstline", false);
    }
}
