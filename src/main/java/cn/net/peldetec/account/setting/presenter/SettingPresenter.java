/*
 * Runs logout for the settings screen: a network check, a loading dialog, then the SettingModel
 * request. On success, while the view is attached, the view is told, the stored user is cleared
 * and the login screen opens with a callback that finishes every activity. Errors go to the view's
 * onError, which in SettingActivity shows nothing.
 */
package cn.net.peldetec.account.setting.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.setting.model.SettingModel;
import cn.net.peldetec.account.setting.presenter.iface.ISettingView;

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

public class SettingPresenter extends BasePresenter<ISettingView> implements UserPrefKeys {

    public SettingPresenter() {
    }

    public void logOut() {
        // With no network a toast shows and the method returns before the loading dialog opens.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // When the model finds no stored user number it sends no request, so none of these
        // callbacks run and the model opens the login screen itself.
        InstanceCache.getInstance(SettingModel.class)
                .logOut(getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
                    @Override
                    public void onSuccess(String userNo) {
                        LoadingManager.getInstance().dismissDialog();
                        // A view that detached during the request gets no update, and the session
                        // and navigation steps are skipped.
                        if (isAttached()) {
                            getView().logOutSuccess();
                            InstanceCache.getInstance(SettingModel.class).clearSPUser();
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
                            getView().onError(code, message);
                        }
                    }
                });
    }


}
