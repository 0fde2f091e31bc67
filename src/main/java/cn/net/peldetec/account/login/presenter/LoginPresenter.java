/*
 * Drives the login screen's network flow: it checks that the device is online, shows the shared
 * loading dialog, calls the cached LoginModel instance and routes each result to the ILoginView,
 * dismissing the dialog on cancel, error and success alike. Results are persisted in the
 * sp_account preferences, and later steps read them back: login saves user_staffno, which
 * uploadDevices, getUserInfo and ctiLogin then send. getUniId returns one device id kept in
 * UniIdStorage across calls. clearUserHistory and getUserBean work only on the local cache.
 */
package cn.net.peldetec.account.login.presenter;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.login.entity.CheckResultBean;
import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.account.login.model.LoginModel;
import cn.net.peldetec.account.login.presenter.iface.ILoginView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.media.UniIdStorage;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.util.UUID;

/**
 * Holds no fields; all state shared between calls lives in the preferences and UniIdStorage.
 */
public class LoginPresenter extends BasePresenter<ILoginView> implements UserPrefKeys {

    /**
     * 用户登录
     */
    public void login(final String account, final String password) {
        // When offline it shows a toast and returns before showLoading, so no dialog is left open.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // getView() is used here without an isAttached check, so a view must be attached when
        // login is called.
        InstanceCache.getInstance(LoginModel.class).login(account, password, getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                LoadingManager.getInstance().dismissDialog();
                // The view may have detached while the request ran; the dialog is dismissed first
                // either way.
                if (isAttached()) {
                    getView().onError(errCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(String userNo) {
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) return;

                // Only userNo is set; every other field of the bean stays at its default.
                UserBean bean = new UserBean();
                bean.setUserNo(userNo);
                // The typed account goes to user_account and the server's userNo goes to
                // user_staffno, the key that getUserInfo, uploadDevices and ctiLogin read next.
                SPUtils.getInstance("sp_account").put("user_account", account);
                SPUtils.getInstance("sp_account").put("user_staffno", userNo);
                // Stores the password as its SHA-256 digest in hex, 64 characters, rather than the
                // text itself.
                SPUtils.getInstance("sp_account").put("user_password", EncryptUtils.encryptSHA256ToString(password));
                getView().loginSuccess(bean);
            }
        });
    }

    /**
     * 唯一标识符创建
     */
    public String getUniId() {
        String id;
        // A stored id is reused, so the value stays the same across calls.
        if (UniIdStorage.hasUniId()) {
            id = UniIdStorage.getUniId();
        } else {
            // A new id is a random UUID with its four hyphens removed, e.g.
            // 550e8400-e29b-41d4-a716-446655440000 becomes 550e8400e29b41d4a716446655440000, 32
            // hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // Saved right away so the next call takes the branch above.
            UniIdStorage.saveUniId(id);
        }
        return id;
    }

    /**
     * 用户账号验证
     */
    public void checkDevices(final String uniId, final String account, final String password) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // uniId is sent as the bindDeviceId the server checks along with the account and password.
        InstanceCache.getInstance(LoginModel.class).checkId(account, password, uniId, getView().getLifecycleOwner(), new Callbacks.FullCallback<CheckResultBean>() {
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) {
                    getView().onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(CheckResultBean resultBean) {
                LoadingManager.getInstance().dismissDialog();
                // The whole CheckResultBean, user number and checkBindDevice, goes to the view.
                getView().onCheckResultSuccess(resultBean);
            }
        });
    }

    /**
     * 设备上传
     */
    public void uploadDevices(final String uniId) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // user_staffno is written by login and getUserInfo, so one of them must have succeeded
        // first; otherwise the value is whatever SPUtils returns for a missing key.
        String userNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        // The same uniId fills both deviceId and bindDeviceId in the model's request.
        InstanceCache.getInstance(LoginModel.class).uploadDevice(userNo, uniId, getView().getLifecycleOwner(), new Callbacks.FullCallback<Integer>() {
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) {
                    getView().onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(Integer status) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) {
                    getView().onInsertSuccess(status);
                }
            }
        });
    }

    /**
     * 根据员工号获取账号
     */
    public void getUserInfo() {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // Loading is shown before the staff-number check, so the empty case below must dismiss it
        // itself.
        LoadingManager.getInstance().showLoading(null);
        String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        // With no saved staff number the method returns quietly, with no request and no view
        // callback.
        if (StringUtils.isEmpty(staffNo)) {
            LoadingManager.getInstance().dismissDialog();
            return;
        }
        InstanceCache.getInstance(LoginModel.class).getUserInfo(staffNo, getView().getLifecycleOwner(), new Callbacks.FullCallback<UserBean>() {
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) {
                    getView().onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(UserBean bean) {
                LoadingManager.getInstance().dismissDialog();
                //保存本地数据
                if (bean != null) {
                    SPUtils.getInstance("sp_account").put("user_account", bean.getAccount());
                    // user_staffno and user_account are overwritten with the server's values,
                    // replacing what login stored.
                    SPUtils.getInstance("sp_account").put("user_staffno", bean.getStaffNo());
                    SPUtils.getInstance("sp_account").put("user_sex", bean.getSex());
                    SPUtils.getInstance("sp_account").put("user_postName", bean.getPostName());
                    SPUtils.getInstance("sp_account").put("user_name", bean.getName());
                    SPUtils.getInstance("sp_account").put("user_departName", bean.getDepartName());
                    SPUtils.getInstance("sp_account").put("user_imgurl", bean.getImgUrl());
                    SPUtils.getInstance("sp_account").put("user_firstline", bean.isFirstLine());
                    SPUtils.getInstance("sp_account").put("user_departattrcode", bean.getDepartAttrCode());
                    SPUtils.getInstance("sp_account").put("user_departId", bean.getDepartId());
                    SPUtils.getInstance("sp_account").put("user_leaderNo", bean.getLeaderNo());
                }
                if (!isAttached()) return;
                // The view can receive null when the response carried no user.
                getView().getUserBeanSuccess(bean);
            }
        });
    }

    /**
     * CTI登录
     */
    public void ctiLogin(String ext, String pwd) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        LoadingManager.getInstance().showLoading(null);
        // The saved staff number is sent as uid, together with the extension and password from the
        // caller.
        String userNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        InstanceCache.getInstance(LoginModel.class).ctiLogin(userNo, ext, pwd, getView().getLifecycleOwner(), new Callbacks.FullCallback<String>() {
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) {
                    getView().onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(String s) {
                LoadingManager.getInstance().dismissDialog();
                // The server's String payload is not used; only the fact of success is reported.
                getView().onCTILogInSuccess();
            }
        });
    }

    /**
     * 清除本地用户的登录信息
     */
    public void clearUserHistory() {
        // Blanks the name and both token keys but leaves user_staffno, so getUserLocalCache still
        // builds a bean afterwards, with an empty name and token.
        SPUtils.getInstance("sp_account").put("user_name", "");
        SPUtils.getInstance("sp_account").put("user_token", "");
        // Clearing token means later requests send an empty token in their common headers.
        SPUtils.getInstance("sp_account").put("token", "");
    }

    /**
     * 获取本地用户信息
     */
    public void getUserBean() {
        // Reads only the local cache, with no network check and no loading dialog; the view
        // receives null when no staff number is cached.
        InstanceCache.getInstance(LoginModel.class).getUserLocalCache(getView().getLifecycleOwner(), new Callbacks.SuccessCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (!isAttached()) return;
                getView().getUserBean(userBean);
            }
        });
    }
}
