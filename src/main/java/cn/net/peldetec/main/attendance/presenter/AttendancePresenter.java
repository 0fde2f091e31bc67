package cn.net.peldetec.main.attendance.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;
import cn.net.peldetec.main.home.model.HomeModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a1;
import com.blankj.utilcode.util.h1;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

/**
 * Loads the current user's profile by staff number and caches its fields in the "sp_account"
 * preferences.
 */
public class AttendancePresenter extends BasePresenter<IAttendanceView> implements UserPrefKeys {

    /**
     * 根据工号获取用户信息
     */
    public void getUserInfo() {
        // With no network, a common error toast is shown and the view gets no callback.
        if (NetworkUtils.t() == NetworkUtils.j_2.NETWORK_NO) {
            ToastUtils.T(R.string.common_error);
            return;
        }
        String staffNo = a1.k("sp_account").q("user_staffno");
        // If h1.g(staffNo) holds, nothing is requested and the view is never called back.
        if (h1.g(staffNo)) return;

        InstanceCache.getInstance(HomeModel.class)
                .getUserInfo(staffNo, getView().getLifecycleOwner(), new Callbacks.FullCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean result) {
                        //保存基本信息
                        if (result != null) {
                            // Preferences are written even when the view is detached. The stored
                            // staff number is replaced by the server's value.
                            a1.k("sp_account").B("user_account", result.getAccount());
                            a1.k("sp_account").B("user_staffno", result.getStaffNo());
                            a1.k("sp_account").x("user_sex", result.getSex());
                            a1.k("sp_account").B("user_postName", result.getPostName());
                            a1.k("sp_account").B("user_name", result.getName());
                            a1.k("sp_account").B("user_departName", result.getDepartName());
                            a1.k("sp_account").B("user_imgurl", result.getImgUrl());
                            a1.k("sp_account").x("user_departId", result.getDepartId());
                            a1.k("sp_account").B("user_leaderNo", result.getLeaderNo());
                        }
                        // The view is called only while attached. A null result is still passed
                        // on.
                        if (!isAttached()) return;
                        getView().getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // onError and onCancel dismiss the loading dialog, but onSuccess does not.
                        LoadingManager.getInstance().dismissDialog();
                        if (isAttached()) {
                            getView().onError(code, error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                });
    }
}
