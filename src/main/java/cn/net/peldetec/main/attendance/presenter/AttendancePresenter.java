/*
 * Loads the signed-in user's profile by the staff number stored under "sp_account", writes the
 * returned fields back into those preferences and hands the result to the attached view. With no
 * network it shows a common error toast and stops, so the view gets no callback. The request is
 * tied to the view's lifecycle owner. Errors and cancellation both close the loading dialog, but
 * only errors reach the view.
 */
package cn.net.peldetec.main.attendance.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;
import cn.net.peldetec.main.home.model.HomeModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

public class AttendancePresenter extends BasePresenter<IAttendanceView> implements UserPrefKeys {

    /**
     * 根据工号获取用户信息
     */
    public void getUserInfo() {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // The staff number saved in these preferences drives the lookup; it is rewritten from the
        // server's reply below.
        String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        // If StringUtils.isEmpty(staffNo) holds, nothing is requested and the view is never called back.
        if (StringUtils.isEmpty(staffNo)) return;

        InstanceCache.getInstance(HomeModel.class)
                .getUserInfo(staffNo, getView().getLifecycleOwner(), new Callbacks.FullCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean result) {
                        //保存基本信息
                        if (result != null) {
                            // Each field overwrites its key, so later reads of "sp_account" see
                            // the server's values, including a possibly changed staff number.
                            SPUtils.getInstance("sp_account").put("user_account", result.getAccount());
                            SPUtils.getInstance("sp_account").put("user_staffno", result.getStaffNo());
                            SPUtils.getInstance("sp_account").put("user_sex", result.getSex());
                            SPUtils.getInstance("sp_account").put("user_postName", result.getPostName());
                            SPUtils.getInstance("sp_account").put("user_name", result.getName());
                            SPUtils.getInstance("sp_account").put("user_departName", result.getDepartName());
                            SPUtils.getInstance("sp_account").put("user_imgurl", result.getImgUrl());
                            SPUtils.getInstance("sp_account").put("user_departId", result.getDepartId());
                            SPUtils.getInstance("sp_account").put("user_leaderNo", result.getLeaderNo());
                        }
                        // Preferences are written before this check, so they are updated even when
                        // the view has already detached.
                        if (!isAttached()) return;
                        // A null result skips the writes above but is still passed to the view.
                        getView().getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation only closes the dialog; the view is not told.
                        LoadingManager.getInstance().dismissDialog();
                    }

                });
    }
}
