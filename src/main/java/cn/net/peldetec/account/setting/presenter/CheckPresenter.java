/*
 * Declares a presenter for ICheckView with no methods of its own, so all its behaviour comes from
 * BasePresenter.
 */
package cn.net.peldetec.account.setting.presenter;

import cn.net.peldetec.account.setting.presenter.iface.ICheckView;

import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;

public class CheckPresenter extends BasePresenter<ICheckView> implements UserPrefKeys {

    public CheckPresenter() {
    }

}
