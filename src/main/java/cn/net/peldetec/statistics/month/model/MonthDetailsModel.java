/*
 * Posts attendance queries for one staff member and a time range to three server endpoints: a day
 * view, a statistics summary and per-day calendar statuses. Each public method builds the same
 * three-field parameter map and sends it as a JSON POST with common headers built from the token
 * stored under "sp_account". Each then forwards the asynchronous outcome to the caller's
 * FullCallback, passing on only the response's data payload. The methods share no mutable state,
 * so they can be called in any order.
 */
package cn.net.peldetec.statistics.month.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Extends RequestParamsHelper for getCommonHeadParams and packParams, which shape every request
 * built here.
 */
public class MonthDetailsModel extends RequestParamsHelper implements UserPrefKeys {
    /**
     * 考勤打卡
     */
    private final String API_CLOCKINRECORD ="appStaffClockLog/staffClockStatistics";

    /**
     * 考勤打卡 月历 日期状态
     */
    private final String API_CALENDARSTATUS ="appStaffClockLog/staffClockLog";

    /**
     * 考勤打卡 日视图
     */
    private final String API_CALENDARBYDAY ="appStaffClockLog/staffClockLogDay";


    /**
     * Holds no state; all per-request data comes from method arguments and from preferences read
     * at call time.
     */
    public MonthDetailsModel() {

    }

    /**
     * 获取日视图数据
     */
    public void getAttendanceInfoByDay(String userNo, String startTime, String endTime, LifecycleOwner mLifecycleOwner,final Callbacks.FullCallback<DayDetailsBean> modelCallback){
        // A TreeMap keeps keys in String order, so packParams always receives them as endTime,
        // staffNo, startTime; values are put as given, and null arguments are not filtered.
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("staffNo", userNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        // The token is read from preferences on every call, so a newly stored token applies to the
        // next request, and a missing token is passed to getCommonHeadParams as an empty string.
        // The body is the Gson JSON form of whatever packParams returns.
        new HttpClient.RequestBuilder()
                .post()
                .url(API_CALENDARBYDAY)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token","")))
                .jsonBody(GsonUtils.toJson(packParams(params)),true)
                .bindLifecycle(mLifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<DayDetailsBean>>() {
                    @Override
                    public void onCancel() {
                        // A cancelled request is forwarded as a cancel, with no data or error.
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // Error code and message pass through unchanged.
                        modelCallback.onError(errCode, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<DayDetailsBean> response) {
                        // Only getData() reaches the caller; the rest of the ApiResponse envelope
                        // is dropped, and a null data field is passed on as null.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 获取本人 考勤统计
     */
    public void getAttendanceRecordDetails(String userNo, String startTime, String endTime, LifecycleOwner mLifecycleOwner, final Callbacks.FullCallback<AttendanceRecordBean> modelCallback){
        // Same parameter set as the day view; only the endpoint and the payload type differ, so a
        // change to the request shape has to be made in all three methods.
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("staffNo", userNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        new HttpClient.RequestBuilder()
                .post()
                .url(API_CLOCKINRECORD)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token","")))
                .jsonBody(GsonUtils.toJson(packParams(params)),true)
                .bindLifecycle(mLifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<AttendanceRecordBean>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        modelCallback.onError(errCode, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<AttendanceRecordBean> response) {
                        // Hands the statistics summary to the caller, which in
                        // MonthDetailsPresenter closes the loading dialog and passes it to the
                        // view.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 获取本人考勤月历状态 统计
     */
    public void getAttendanceRecordStatusDetails(String userNo, String startTime, String endTime, LifecycleOwner mLifecycleOwner, final Callbacks.FullCallback<ArrayList<CalendarStatusBean>> modelCallback){
        // The calendar-status query uses the same parameters; its payload is a list holding
        // whatever entries the server returns.
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("staffNo", userNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        new HttpClient.RequestBuilder()
                .post()
                .url(API_CALENDARSTATUS)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token","")))
                .jsonBody(GsonUtils.toJson(packParams(params)),true)
                .bindLifecycle(mLifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build()
                .enqueue(new HttpCallback<ApiResponse<ArrayList<CalendarStatusBean>>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        modelCallback.onError(errCode, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<CalendarStatusBean>> response) {
                        // The list is passed on as received, so an empty or null list reaches the
                        // caller unchanged.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }
}
