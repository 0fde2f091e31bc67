/*
 * Ends the user's server session for SettingPresenter. If the "sp_account" preferences hold a user
 * number, it posts a form logout carrying that number and the stored token and relays the reply to
 * the callback; otherwise it skips the server, ends the local session and opens the login screen
 * itself. clearSPUser ends the local session and is called by SettingPresenter after a successful
 * logout.
 */
package cn.net.peldetec.account.setting.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.SessionHelper;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.media.RouterHelper;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.TreeMap;

public class SettingModel extends RequestParamsHelper implements UserPrefKeys {

    /**
     * Relative path, joined to ServerConfig.getFileServerUrl() as the base.
     */
    private final String API_LOGOUT = "oauth/app/user/logout";

    public SettingModel() {
    }

    public void clearSPUser() {
        SessionHelper.logout();
    }

    public void logOut(LifecycleOwner owner, final Callbacks.FullCallback<String> modelCallback) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Being logged in is judged only by the user_staffno key being present, not by its value
        // or by a token.
        boolean isLogin = SPUtils.getInstance("sp_account").contains("user_staffno");
        if (isLogin) {
            params.put("userNo", SPUtils.getInstance("sp_account").getString("user_staffno"));
            // Unlike the password change, the user number is sent as form parameters, not as a
            // JSON body.
            new HttpClient.RequestBuilder().form()
                    .baseUrl(ServerConfig.getFileServerUrl())
                    .url(API_LOGOUT)
                    .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                    .params(packParams(params))
                    .bindLifecycle(owner)
                    .checkType(ServerConfig.checkUpdateEnabled)
                    .build()
                    .enqueue(new HttpCallback<ApiResponse<String>>() {
                        @Override
                        public void onSuccess(ApiResponse<String> value) {
                            // Only the data field is relayed; on success SettingPresenter clears
                            // the session and opens the login screen.
                            modelCallback.onSuccess(value.getData());
                        }

                        @Override
                        public void onCancel() {
                            modelCallback.onCancel();
                        }

                        @Override
                        public void onError(int code, String reason) {
                            modelCallback.onError(code, reason);
                        }
                    });
        } else {
            // No request is sent here, so no modelCallback method is ever called; the session ends
            // and the login screen opens with ActivityUtils.finishAllActivities() as its callback.
            SessionHelper.logout();
            RouterHelper.navigateWithCallback("/account/act/loginActivity", Utils.getApp(), () -> {
                                         ActivityUtils.finishAllActivities();
                                     });
        }
    }


}
