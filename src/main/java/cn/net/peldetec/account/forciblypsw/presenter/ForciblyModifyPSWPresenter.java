/*
 * Runs the forced password change. It checks the network, shows a loading dialog and calls the
 * cached model. Every callback branch closes the dialog. On success it first clears the stored
 * password, then, only if the view is still attached, notifies it and opens the login route.
 * finishAllActivities is passed as the navigation callback. Errors reach the view only while it is
 * attached.
 */
package cn.net.peldetec.account.forciblypsw.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.forciblypsw.model.ForciblyModifyPSWModel;
import cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.media.RouterHelper;
import com.ruffian.android.library.common.loading.LoadingManager;

public class ForciblyModifyPSWPresenter extends BasePresenter<IForciblyModifyPSWView> implements UserPrefKeys {

    public void forciblyModifyPSW(String userCode, String oldPSW, String newPSW, String reNewPSW) {
        // With no network it shows a toast and returns, with no dialog and no request.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // Each of onCancel, onError and onSuccess dismisses this dialog, so no outcome leaves it
        // showing.
        LoadingManager.getInstance().showLoading(null);
        // getView() must be attached at this point, because its lifecycle owner is read right
        // away.
        InstanceCache.getInstance(ForciblyModifyPSWModel.class).forciblyModifyPSW(userCode, oldPSW, newPSW, reNewPSW,
                getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        LoadingManager.getInstance().dismissDialog();
                        // The stored password is cleared before the attached check, so it is
                        // cleared even if the screen is gone.
                        SPUtils.getInstance("sp_account").put("user_password", "");
                        if (!isAttached()) {
                            return;
                        }
                        getView().modifyPswSuccess();
                        // finishAllActivities is passed as the navigation callback when the login
                        // route opens.
                        RouterHelper.navigateWithCallback("/account/act/loginActivity", Utils.getApp(), () -> ActivityUtils.finishAllActivities());
                    }
                });
    }
}
