/*
 * Sends a password change for the stored user to the server as a JSON POST and relays the reply to
 * the caller's callback. The user number and token are read from the "sp_account" preferences at
 * call time, the body goes through packParams, and the request is bound to the given lifecycle
 * owner. clearToken ends the local session; ModifyPSWPresenter calls it after a successful change.
 */
package cn.net.peldetec.account.setting.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.SessionHelper;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.TreeMap;

public class ModifyPSWModel extends RequestParamsHelper implements UserPrefKeys {

    /**
     * Relative path, joined to ServerConfig.getFileServerUrl() as the base.
     */
    private final String API_MODIFYPSW = "oauth/app/user/updatePassword";

    public ModifyPSWModel() {
    }

    public void clearToken() {
        SessionHelper.logout();
    }

    public void modifyPSW(String psw, LifecycleOwner owner, final Callbacks.FullCallback<String> modelCallback) {
        // A TreeMap keeps the keys in sorted order (appType, password, userNo) when packParams
        // receives them; psw is put in unchecked.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userNo", SPUtils.getInstance("sp_account").getString("user_staffno"));
        params.put("password", psw);
        params.put("appType", 5);
        // The token falls back to "" when none is stored, so the request is still sent without
        // one.
        new HttpClient.RequestBuilder().post()
                .baseUrl(ServerConfig.getFileServerUrl())
                .url(API_MODIFYPSW)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(params)), true)
                .bindLifecycle(owner)
                .checkType(ServerConfig.checkUpdateEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> value) {
                        // Only the response's data field is passed on; cancel and error go
                        // straight through unchanged.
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
    }


}
