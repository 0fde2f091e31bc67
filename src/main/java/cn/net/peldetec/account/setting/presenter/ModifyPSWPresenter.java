/*
 * Runs a password change through ModifyPSWModel. It refuses when there is no network, shows a
 * loading dialog, and sends the request bound to the view's lifecycle owner. Each of the three
 * callbacks dismisses the loading dialog. On success, if the view is still attached, it tells the
 * view, ends the session and opens the login screen; errors go to the view's onError.
 */
package cn.net.peldetec.account.setting.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.setting.model.ModifyPSWModel;
import cn.net.peldetec.account.setting.presenter.iface.IModifyPSWView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;
import com.ruffian.android.library.common.media.RouterHelper;

public class ModifyPSWPresenter extends BasePresenter<IModifyPSWView> implements UserPrefKeys {

    public ModifyPSWPresenter() {
    }

    /**
     * psw is passed to the model as given; this method does no check on it.
     */
    public void modifyPSW(String psw) {
        // Only the no-network type is rejected; the toast uses a general error string, and the
        // method returns before any loading dialog is shown, so nothing needs dismissing.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // This dialog is closed at the start of each callback below, whatever the outcome.
        LoadingManager.getInstance().showLoading(null);
        InstanceCache.getInstance(ModifyPSWModel.class)
                .modifyPSW(psw, getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
                    @Override
                    public void onSuccess(String userNo) {
                        LoadingManager.getInstance().dismissDialog();
                        // If the view detached during the request, the session is left alone and
                        // no navigation happens, even though the password was changed on the
                        // server.
                        if (isAttached()) {
                            getView().modifyPswSuccess();
                            // The view is told first, then the session ends, then the login screen
                            // opens with ActivityUtils.finishAllActivities() as its callback.
                            InstanceCache.getInstance(ModifyPSWModel.class).clearToken();
                            RouterHelper.navigateWithCallback("/account/act/loginActivity", Utils.getApp(), () -> {
                                                         ActivityUtils.finishAllActivities();
                                                     });
                        }
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            // The server's code and message reach the view unchanged.
                            getView().onError(code, message);
                        }
                    }
                });
    }


}
