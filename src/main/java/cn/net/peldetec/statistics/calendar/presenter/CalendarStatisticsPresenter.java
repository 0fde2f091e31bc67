/*
 * Presents attendance calendar data to an ICalendarStatisticsView with the same steps as the ACT
 * presenter: three queries sent through the cached MonthDetailsModel, plus Calendar helpers for
 * month bounds. A query aborts with a toast when offline. Otherwise it takes the stored staff
 * number, opens the loading dialog and hands the range to the model with the view's lifecycle
 * owner. On success, error or cancel the dialog is closed first; only success and error are passed
 * on, and only while the view is attached. The helpers are pure date arithmetic.
 */
package cn.net.peldetec.statistics.calendar.presenter;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;
import cn.net.peldetec.statistics.month.model.MonthDetailsModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Bound to ICalendarStatisticsView, whose success methods receive each model result.
 */
public class CalendarStatisticsPresenter extends BasePresenter<ICalendarStatisticsView> implements UserPrefKeys {

    public void getClockHistoryCountByMonth(String startTime,String endTime) {
        // The offline check runs before any dialog or request, so the early return leaves nothing
        // open.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        final String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        //开启Loading
        LoadingManager.getInstance().showLoading(null);
        // The model is taken from InstanceCache on each call, and the lifecycle owner comes from
        // the view at this moment.
        InstanceCache.getInstance(MonthDetailsModel.class)
                .getAttendanceRecordDetails(staffNo, startTime, endTime, getView().getLifecycleOwner(), new Callbacks.FullCallback<AttendanceRecordBean>() {
            @Override
            public void onSuccess(AttendanceRecordBean attendanceRecordBean) {
                LoadingManager.getInstance().dismissDialog();
                // A result arriving after detach is dropped, but the dialog above has already
                // closed.
                if (!isAttached()) return;
                getView().getHistoryCountByMonthSuccess(attendanceRecordBean);
            }

            @Override
            public void onCancel() {
                // A cancel is not reported to the view.
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) getView().onError(code, msg);
            }
        });

    }

    /**
     * Mirrors the monthly query, asking for the per-day status list over the range.
     */
    public void getClockHistoryCountStatusByTime(String startTime,String endTime) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        final String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        //开启Loading
        LoadingManager.getInstance().showLoading(null);
        InstanceCache.getInstance(MonthDetailsModel.class)
                .getAttendanceRecordStatusDetails(staffNo, startTime, endTime, getView().getLifecycleOwner(), new Callbacks.FullCallback<ArrayList<CalendarStatusBean>>() {
            @Override
            public void onSuccess(ArrayList<CalendarStatusBean> calendarStatusBeans) {
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) return;
                getView().getCalendarStatusCountByTimeSuccess(calendarStatusBeans);
            }

            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) getView().onError(code, msg);
            }
        });

    }


    /**
     * Mirrors the monthly query, asking for the single day-detail bean over the range.
     */
    public void getClockHistoryByDay(String startTime,String endTime) {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        final String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        //开启Loading
        LoadingManager.getInstance().showLoading(null);
        InstanceCache.getInstance(MonthDetailsModel.class)
                .getAttendanceInfoByDay(staffNo, startTime, endTime, getView().getLifecycleOwner(), new Callbacks.FullCallback<DayDetailsBean>() {
            @Override
            public void onSuccess(DayDetailsBean detailsBean) {
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) return;
                getView().getCalendarHistoryByDaySuccess(detailsBean);
            }
            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingManager.getInstance().dismissDialog();
                if (isAttached()) getView().onError(code, msg);
            }
        });

    }

    /**
     * 将时分秒置0
     */
    public Calendar clearHms(Calendar calendar){
        // Changes the passed Calendar in place; setting HOUR_OF_DAY rather than clearing it is
        // what forces the hour to 0 when fields are recomputed.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Unset fields count as 0, e.g. 09:05:30.250 turns into 00:00:00.000.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }
    /**
     * 设置当前月份的最小值天
     */
    public Calendar getMinDayByTime(Calendar curCalendar){
        // The copy uses the default time zone, so the first day is taken in that zone; e.g. the
        // 17th of the month becomes the 1st at the same clock time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curCalendar.getTimeInMillis());
        cal.set(Calendar.DATE, 1);
        return cal;
    }

    /**
     * 设置当前月份的最大值天
     */
    public Calendar getMaxDayByTime( Calendar curCalendar){
        // Copying the millis first makes getActualMaximum measure the argument's month, e.g. 31
        // for a 31-day month or 28 for February outside a leap year; clock time is kept.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curCalendar.getTimeInMillis());
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return cal;
    }


}
