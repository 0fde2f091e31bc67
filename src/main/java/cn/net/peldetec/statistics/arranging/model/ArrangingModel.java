/*
 * Builds a GET request for one staff member's schedule at a given time and forwards the outcome to
 * the caller's callback. The request carries the saved account token in its headers and is tied to
 * a lifecycle owner.
 */
package cn.net.peldetec.statistics.arranging.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.statistics.arranging.bean.ArrangingBean;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.TreeMap;

public class ArrangingModel extends RequestParamsHelper {
    private final String API_GETARRANGING = "/oa/attend/schedule/getDetailByStaffNoAndTime";

    public void getArranging(String time, String staffNo, LifecycleOwner lifecycle, Callbacks.FullCallback<ArrangingBean> callback) {
        // A TreeMap keeps keys in sorted order, so packParams receives "staffNo" before "time".
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("time", time);
        params.put("staffNo", staffNo);
        new HttpClient.RequestBuilder()
                .get()
                .url(API_GETARRANGING)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", ""))).
                        params(packParams(params))
                .bindLifecycle(lifecycle)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<ArrangingBean>>() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                            callback.onError(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrangingBean> response) {
                        // Only the response's data part is passed on; the caller never sees the
                        // wrapper.
                        callback.onSuccess(response.getData());
                    }
                });
    }
}
