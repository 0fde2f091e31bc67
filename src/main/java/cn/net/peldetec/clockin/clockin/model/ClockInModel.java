/*
 * Sends the clock-in screen's four attendance requests and hands each reply back through a
 * FullCallback. Every method builds its request with headers from getCommonHeadParams, fed the
 * token kept in the "sp_account" preferences. Each binds the request to the caller's lifecycle and
 * passes cancel and error on unchanged, and on success only the response's data field. clockIn and
 * clockInTime post a JSON body, initClock sends a GET with query parameters, and uploadFile sends
 * a file. clockIn reads the staff number from the preferences itself, while the other two queries
 * take it as an argument.
 */
package cn.net.peldetec.clockin.clockin.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;
import cn.net.peldetec.clockin.clockin.entity.ClockInTimeBean;
import cn.net.peldetec.clockin.clockin.entity.UploadFileBean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.http.FileCallback;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.framework.http.ApiResponse;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * getCommonHeadParams and packParams come from RequestParamsHelper, and every request below goes
 * through them.
 */
public class ClockInModel extends RequestParamsHelper implements UserPrefKeys {

    //查询今日考勤状态
    private final String API_INITCLOCK = "appStaffClockLog/initStaffClock";

    //获取当前日期时间考勤状态信息
    private final String API_CLOCKSTATUS = "appStaffClockLog/getClockStatus";

    //考勤
    private final String API_CLOCKIN = "appStaffClockLog/staffClock";

    //文件上传
    private final String API_UPLOAD = "appStaffClockLog/upload";

    /**
     * Records one clock-in. serverTime is sent as clockTime exactly as given, so the caller
     * decides the recorded time, and the reply's data string goes to modelCallback.onSuccess.
     */
    public void clockIn(String address, double latitude, double longitude, String accessPath, String remarks, final String serverTime,
                        LifecycleOwner lifecycle, final Callbacks.FullCallback<String> modelCallback) {
        // A TreeMap keeps its keys sorted, so packParams always receives them in alphabetical
        // order, whatever order they are put in.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("address", address);
        // With no stored staff number the method answers as for a lost login, before any request
        // is made.
        if (StringUtils.isEmpty(SPUtils.getInstance("sp_account").getString("user_staffno"))) {
            modelCallback.onError(ResultCode.TOKEN_INCORRECT.getCode(), ResultCode.TOKEN_INCORRECT.getMessage());
            return;
        }
        map.put("staffNo", SPUtils.getInstance("sp_account").getString("user_staffno"));
        map.put("clockTime", serverTime);
        // A coordinate of exactly 0 counts as absent, and each axis is checked on its own:
        // latitude 0.0 with longitude 113.2 sends only longitude.
        if (latitude != 0) {
            map.put("latitude", latitude);
        }
        if (longitude != 0) {
            map.put("longitude", longitude);
        }
        // fileName is the part after the last '/': "a/b/photo.jpg" gives "photo.jpg". A path with
        // no slash gives -1 + 1 = 0, so the whole string is used.
        if (!StringUtils.isEmpty(accessPath)) {
            map.put("fileUrl", accessPath);
            map.put("fileName", accessPath.substring(accessPath.lastIndexOf('/') + 1));
        }
        // Null or empty remarks leave out the remark key instead of sending an empty value.
        if (!StringUtils.isEmpty(remarks)) {
            map.put("remark", remarks);
        }
        new HttpClient.RequestBuilder()
                .post()
                .url(API_CLOCKIN)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(map)), true)
                .bindLifecycle(lifecycle)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<String>>() {

                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        modelCallback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> responseInfo) {
                        modelCallback.onSuccess(responseInfo.getData());
                    }
                });
    }


    /**
     * Asks the server for the current clock state. workOnFlag and staffNo go out as given, with no
     * check of staffNo in this method.
     */
    public void clockInTime(int workOnFlag, String staffNo, LifecycleOwner lifecycle, final Callbacks.FullCallback<ClockInTimeBean> modelCallback) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("workOnFlag", workOnFlag);
        map.put("staffNo", staffNo);
        new HttpClient.RequestBuilder()
                .post()
                .url(API_CLOCKSTATUS)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .bindLifecycle(lifecycle)
                .jsonBody(GsonUtils.toJson(packParams(map)), true)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<ClockInTimeBean>>() {

                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        modelCallback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClockInTimeBean> responseInfo) {
                        modelCallback.onSuccess(responseInfo.getData());
                    }
                });
    }

    public void initClock(String staffNo, LifecycleOwner lifecycle, final Callbacks.FullCallback<ClockInConfigBean> modelCallback) {
        // Any earlier request still carrying this tag is cancelled before the new one is queued
        // under the same tag, so repeated calls leave only the latest status query running.
        HttpClient.cancelTag("Tag_ClockInSearch");
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("staffNo", staffNo);
        // This is the only GET here, so the packed map travels as query parameters rather than a
        // JSON body.
        new HttpClient.RequestBuilder()
                .get()
                .tag("Tag_ClockInSearch")
                .url(API_INITCLOCK)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .params(packParams(map))
                .bindLifecycle(lifecycle)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<ClockInConfigBean>>() {

                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        modelCallback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ClockInConfigBean> responseInfo) {
                        modelCallback.onSuccess(responseInfo.getData());
                    }
                });
    }

    /**
     * Sends one file under the field name "file" and hands the returned UploadFileBean over as is.
     */
    public void uploadFile(File file, LifecycleOwner lifecycle, final Callbacks.FullCallback<UploadFileBean> modelCallback) {
        HashMap<String, File> map = new HashMap<>();
        map.put("file", file);
        new HttpClient.RequestBuilder()
                .post()
                .url(API_UPLOAD)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .files(map)
                .bindLifecycle(lifecycle)
                .checkType(false)
                .build()
                .upload(new FileCallback<ApiResponse<UploadFileBean>>() {
                    @Override
                    public void progress(File file, long currentSize, long totalSize, float progress, int currentIndex, int totalFile) {

                    }

                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        modelCallback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UploadFileBean> apiResponse) {
                        modelCallback.onSuccess(apiResponse.getData());
                    }
                });
    }


}
