/*
 * Callback contract for a tab-hosted calendar statistics screen. It delivers one day's details,
 * each day's clock-in status for a month and a month's attendance counts, and it takes taps for
 * leave, clock-record and leave-early details and for operating the calendar. It extends
 * TabCallback rather than DataCallback, and otherwise declares the same methods as
 * ICalendarStatisticsACTView.
 */
package cn.net.peldetec.statistics.calendar.presenter.iface;

import android.view.View;

import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;

import com.ruffian.android.library.common.callback.TabCallback;

import java.util.List;

public interface ICalendarStatisticsView extends TabCallback {
    /**
     * 获取每日详情
     * @param bean 每日详情
     */
    void getCalendarHistoryByDaySuccess(DayDetailsBean bean);

    /**
     * 获取每月每日打卡状态
     *
     * @param list 每月每日打卡状态
     */
    void getCalendarStatusCountByTimeSuccess(List<CalendarStatusBean> list);

    /**
     * 获取月考勤次数统计
     * @param bean 月考勤
     */
    void getHistoryCountByMonthSuccess(AttendanceRecordBean bean);

    /**
     * 请假详情
     */
    void onClickLeaveDetailsEvent();

    /**
     * 打卡记录详情
     */
    void onClickClockDetailsEvent();

    /**
     * 早退详情
     */
    void onClickLeaveEarlyDetailsEvent();

    /**
     * 操作日历
     */
    void onClickOperatingCalendarEvent(View view);
}
