/*
 * Sends the password change request. The four values and a fixed appType go into a sorted map,
 * which packParams wraps. The result is posted as JSON with common headers built from the stored
 * token. Cancel, error and success pass straight to the given FullCallback, and success delivers
 * only the response's data string.
 */
package cn.net.peldetec.account.forciblypsw.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.TreeMap;

public class ForciblyModifyPSWModel extends RequestParamsHelper implements UserPrefKeys {

    private final String API_FORMODIFYPSW = "oauth/app/user/updatePassword/old";

    public void forciblyModifyPSW(String userCode, String oldPSW, String newPSW, String reNewPSW,
                                  final LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<String> modelCallback) {
        // TreeMap keeps the keys in alphabetical order: appType, confirmPassword, newPassword,
        // oldPassword, userNo.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userNo", userCode);
        params.put("oldPassword", oldPSW);
        params.put("newPassword", newPSW);
        params.put("confirmPassword", reNewPSW);
        params.put("appType", 5);
        // bindLifecycle ties the request to the caller's lifecycle owner.
        new HttpClient.RequestBuilder<ApiResponse<String>>().post()
                .baseUrl(ServerConfig.getFileServerUrl())
                .url(API_FORMODIFYPSW)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(params)), true)
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.checkUpdateEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int code, String message) {
                        modelCallback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // Only the data field is passed on; the rest of ApiResponse is dropped.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }

}
