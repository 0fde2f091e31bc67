/*
 * Drives the clock-in screen: each public method starts one ClockInModel request and routes the
 * reply to an IClockInView method. doClockIn, getClockInTime and getClockInitData show the shared
 * loading dialog first and dismiss it in every callback before checking that the view is still
 * attached. That order clears the dialog even after the screen has gone. getView() is called when
 * each request starts, so these methods need an attached view at that moment. Errors from any
 * request reach the view's onError.
 */
package cn.net.peldetec.clockin.clockin.presenter;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;
import cn.net.peldetec.clockin.clockin.entity.ClockInTimeBean;
import cn.net.peldetec.clockin.clockin.entity.UploadFileBean;
import cn.net.peldetec.clockin.clockin.model.ClockInModel;
import cn.net.peldetec.clockin.clockin.presenter.iface.IClockInView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.io.File;

public class ClockInPresenter extends BasePresenter<IClockInView> implements UserPrefKeys {

    /**
     * If no staff number is stored, the model calls onError at once without sending anything. The
     * dialog shown here then closes and the view receives the TOKEN_INCORRECT code and message.
     */
    public void doClockIn(String address, double latitude, double longitude, String accessPath,
                          String remarks, final String serverTime) {
        LoadingManager.getInstance().showLoading(null);
        InstanceCache
                .getInstance(ClockInModel.class)
                .clockIn(address, latitude, longitude, accessPath, remarks, serverTime, getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {

                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        LoadingManager.getInstance().dismissDialog();
                        if (!isAttached()) return;
                        getView().clockInSuccess(data);
                    }
                });
    }


    /**
     * filePath is not sent; the callback holds it and passes it unchanged to getClockInTimeSuccess
     * together with the server's answer.
     */
    public void getClockInTime(int workOnFlag, final String filePath) {
        LoadingManager.getInstance().showLoading(null);
        // Unlike getClockInitData, this staffNo is passed on without the empty check.
        String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        InstanceCache
                .getInstance(ClockInModel.class)
                .clockInTime(workOnFlag, staffNo, getView().getLifecycleOwner(), new Callbacks.FullCallback<ClockInTimeBean>() {

                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ClockInTimeBean data) {
                        LoadingManager.getInstance().dismissDialog();
                        if (!isAttached()) return;
                        getView().getClockInTimeSuccess(data, filePath);
                    }
                });
    }

    /**
     * Without a stored staff number this returns silently: no dialog, no request and nothing
     * reported to the view.
     */
    public void getClockInitData() {
        String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        if (StringUtils.isEmpty(staffNo)) {
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        InstanceCache
                .getInstance(ClockInModel.class)
                .initClock(staffNo, getView().getLifecycleOwner(), new Callbacks.FullCallback<ClockInConfigBean>() {
                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ClockInConfigBean data) {
                        LoadingManager.getInstance().dismissDialog();
                        if (!isAttached()) return;
                        getView().initClockInSuccess(data);
                    }
                });

    }

    /**
     * When the device reports no network, a short toast is shown and nothing is sent. No loading
     * dialog is opened here; onCancel dismisses the shared one, while error and success leave it
     * as it is. remarks and clockTime are not uploaded; they are passed unchanged to
     * uploadFileSuccess.
     */
    public void uploadFile(File file, final String remarks, final String clockTime) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        InstanceCache.getInstance(ClockInModel.class)
                .uploadFile(file, getView().getLifecycleOwner(), new Callbacks.FullCallback<UploadFileBean>() {

                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isAttached()) {
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(UploadFileBean data) {
                        if (!isAttached()) return;
                        getView().uploadFileSuccess(data, remarks, clockTime);
                    }
                });
    }


}
