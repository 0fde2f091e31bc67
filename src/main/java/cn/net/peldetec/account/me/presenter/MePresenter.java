/*
 * Sends the logout request for the personal-centre view through the cached SettingModel, tied to
 * the view's lifecycle owner, while a loading dialog is shown.
 */
package cn.net.peldetec.account.me.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.me.presenter.iface.IMeView;
import cn.net.peldetec.account.setting.model.SettingModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.loading.LoadingManager;

public class MePresenter extends BasePresenter<IMeView> {

    public void logOut() {
        // With no network, a toast is shown and neither the request nor the loading dialog starts.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // Every outcome closes the loading dialog. Only errors reach the view, and only while it
        // is still attached.
        InstanceCache.getInstance(SettingModel.class).logOut(getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
            @Override
            public void onSuccess(String data) {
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
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }
        });
    }
}
