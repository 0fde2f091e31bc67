/*
 * Sends three attendance-calendar queries: per-day clock status, per-day clock details, and a
 * summary statistics object, each for a staff number and a start/end time range. Each method packs
 * the three values into a sorted parameter map and builds a POST whose common headers carry the
 * stored login token. It binds the request to the caller's lifecycle and enqueues it. The response
 * callback unwraps the ApiResponse envelope and forwards only its data, or the error code and
 * message, or the cancel, to the caller's FullCallback. Nothing is kept between calls.
 */
package cn.net.peldetec.statistics.calendar.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.statistics.calendar.entity.CalendarStatisticsBean;
import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.framework.http.ApiResponse;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Inherits getCommonHeadParams from RequestParamsHelper; each request passes the token string to
 * it to get the header set it sends.
 */
public class CalendarStatisticsModel extends RequestParamsHelper {
    /**
     * 日历打卡状态统计
     * staffClockLog
     */
    private final String API_CALENDARSTATUS = "appStaffClockLog/staffClockLog";
    /**
     * 根据天数获取打卡详细节点
     * staffClockLogDay
     */
    private final String API_DETAILSBYDAY = "appStaffClockLog/staffClockLogDay";
    /**
     * 本月打卡统计
     * staffClockStatistics
     */
    private final String API_CLOCKSTATISTICS = "appStaffClockLog/staffClockStatistics";

    /**
     * 获取日历状态
     */
    public void getCalendarStatus(String staffNo, String startTime, String endTime, LifecycleOwner lifecycleOwner,
                                  final Callbacks.FullCallback<ArrayList<CalendarStatusBean>> modelCallback) {
        // TreeMap orders the keys alphabetically (endTime, staffNo, startTime) regardless of put
        // order; a null argument is stored as a null value, since only keys are compared.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("staffNo", staffNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The token is read from the "sp_account" preferences on each call, defaulting to an empty
        // string, so a token saved later is used by the next request; checkType receives the
        // global mock-data flag.
        new HttpClient.RequestBuilder()
                .post()
                .url(API_CALENDARSTATUS)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .params(params)
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build().enqueue(new HttpCallback<ApiResponse<ArrayList<CalendarStatusBean>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<CalendarStatusBean>> response) {
                // Only the payload from getData reaches the caller; the rest of the envelope is
                // dropped here.
                modelCallback.onSuccess(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // Code and message pass through unchanged for the caller to present.
                modelCallback.onError(code, msg);
            }

            @Override
            public void onCancel() {
                modelCallback.onCancel();
            }
        });
    }

    /**
     * 获取打卡详情 某天{staffClockLogDay}
     */
      public void getDetailsByDay(String staffNo, String startTime, String endTime, LifecycleOwner lifecycleOwner,
                                final Callbacks.FullCallback<ArrayList<DayDetailsBean>> modelCallback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("staffNo", staffNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Same chain as getCalendarStatus; only the URL and the DayDetailsBean list type that the
        // callback parses differ.
        new HttpClient.RequestBuilder()
                .post()
                .url(API_DETAILSBYDAY)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .params(params)
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build().enqueue(new HttpCallback<ApiResponse<ArrayList<DayDetailsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<DayDetailsBean>> response) {
                modelCallback.onSuccess(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                modelCallback.onError(code, msg);
            }

            @Override
            public void onCancel() {
                modelCallback.onCancel();
            }
        });
    }

    /**
     * 月份总统计
     * staffClockStatistics
     */
    public void getStatisticsClock(String staffNo, String startTime, String endTime, LifecycleOwner lifecycleOwner,
                                   final Callbacks.FullCallback<CalendarStatisticsBean> modelCallback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("staffNo", staffNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Same chain again, aimed at API_CLOCKSTATISTICS and parsing one CalendarStatisticsBean
        // instead of a list.
        new HttpClient.RequestBuilder()
                .post()
                .url(API_CLOCKSTATISTICS)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .params(params)
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled)
                .build().enqueue(new HttpCallback<ApiResponse<CalendarStatisticsBean>>() {
            @Override
            public void onSuccess(ApiResponse<CalendarStatisticsBean> response) {
                modelCallback.onSuccess(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                modelCallback.onError(code, msg);
            }

            @Override
            public void onCancel() {
                modelCallback.onCancel();
            }
        });
    }


}
