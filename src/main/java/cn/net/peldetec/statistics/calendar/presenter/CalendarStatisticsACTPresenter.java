/*
 * Drives the calendar statistics screen behind ICalendarStatisticsACTView by running three
 * attendance queries through the shared MonthDetailsModel, and offers month-boundary Calendar
 * helpers. Each query checks connectivity and reads the staff number from the "sp_account"
 * preferences. It then shows the global loading dialog and starts the request bound to the view's
 * lifecycle owner. Every callback path closes the dialog first; success and error reach the view
 * only while it is attached, and a cancel only closes the dialog. The Calendar helpers do no I/O
 * and keep no state.
 */
package cn.net.peldetec.statistics.calendar.presenter;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsACTView;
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

public class CalendarStatisticsACTPresenter extends BasePresenter<ICalendarStatisticsACTView> implements UserPrefKeys {

    public void getClockHistoryCountByMonth(String startTime,String endTime) {
        // Without a network the method toasts and returns before the dialog opens, so no dialog is
        // left waiting on a callback.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // The staff number is read at call time, so whichever account is stored now is the one
        // queried.
        final String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        //开启Loading
        LoadingManager.getInstance().showLoading(null);
        // getView() is used here, at request time, to obtain the lifecycle owner the request is
        // bound to.
        InstanceCache.getInstance(MonthDetailsModel.class)
                .getAttendanceRecordDetails(staffNo, startTime, endTime, getView().getLifecycleOwner(), new Callbacks.FullCallback<AttendanceRecordBean>() {
            @Override
            public void onSuccess(AttendanceRecordBean attendanceRecordBean) {
                // Dismissing before the attach check closes the dialog even when the view has
                // already gone.
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) return;
                getView().getHistoryCountByMonthSuccess(attendanceRecordBean);
            }

            @Override
            public void onCancel() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingManager.getInstance().dismissDialog();
                // Errors carry the server code and message to the view.
                if (isAttached()) getView().onError(code, msg);
            }
        });

    }

    /**
     * Same flow as getClockHistoryCountByMonth, but the model returns per-day status beans,
     * delivered to getCalendarStatusCountByTimeSuccess.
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
     * Same flow, delivering one DayDetailsBean through getCalendarHistoryByDaySuccess.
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
        // Mutates and returns the argument itself. Setting HOUR_OF_DAY makes it the latest-set
        // hour field, so the Calendar resolves the hour from it and not from HOUR and AM_PM.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Cleared fields read back as 0, so 15:42:07.300 becomes 00:00:00.000 on the same date.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }
    /**
     * 设置当前月份的最小值天
     */
    public Calendar getMinDayByTime(Calendar curCalendar){
        // Works on a fresh copy in the default time zone, leaving the argument untouched; the time
        // of day is kept and only the day moves.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curCalendar.getTimeInMillis());
        cal.set(Calendar.DATE, 1);
        return cal;
    }

    /**
     * 设置当前月份的最大值天
     */
    public Calendar getMaxDayByTime( Calendar curCalendar){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curCalendar.getTimeInMillis());
        // getActualMaximum reads the copied month's real length, e.g. 30 for a 30-day month or 29
        // for February in a leap year.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return cal;
    }
}
