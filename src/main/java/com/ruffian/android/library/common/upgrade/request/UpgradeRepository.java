/*
 * Fetches the newest app version from the server and hands the UpgradeBean inside the ApiResponse
 * to the caller's callback. Each call builds a GET request to a fixed relative path, with common
 * headers built from the stored account token, an empty parameter map and the tag "Upgrade".
 * Success, cancel and error are forwarded unchanged, so the caller handles every outcome.
 */
package com.ruffian.android.library.common.upgrade.request;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.framework.http.ApiResponse;
import com.ruffian.android.library.common.upgrade.model.UpgradeBean;

import java.util.Map;
import java.util.TreeMap;

public class UpgradeRepository extends RequestParamsHelper {

    private final String apiPath;

    public UpgradeRepository() {
        apiPath = "appVersion/getNewestVersion";
    }

    /**
     * 获取最新app版本
     */
    public void requestNewestVersion(final Callbacks.FullCallback<UpgradeBean> callback) {
        HttpClient.setTag("Upgrade");

        // 封装Header参数
        String token = SPUtils.getInstance("sp_account").getString("token", "");
        Map<String, Object> headerParams = getCommonHeadParams(token);
        Map<String, Object> params = new TreeMap<>();
        new HttpClient.RequestBuilder()
                .get()
                .url(apiPath)
                .headers(headerParams)
                .params(params)
                .tag("Upgrade")
                .build()
                .enqueue(new HttpCallback<ApiResponse<UpgradeBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<UpgradeBean> root) {
                        // Only the data field is forwarded; it may be null, which checkUpgrade
                        // checks for.
                        callback.onSuccess(root.getData());
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }

                });
    }
}
