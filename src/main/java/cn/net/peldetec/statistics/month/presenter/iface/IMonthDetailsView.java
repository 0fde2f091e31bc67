/*
 * Callbacks the month-details screen implements: click and radio-group events from its controls,
 * and the success result MonthDetailsPresenter delivers after loading attendance statistics, while
 * errors arrive through onError from a parent interface.
 */
package cn.net.peldetec.statistics.month.presenter.iface;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;

import com.ruffian.android.library.common.callback.DataCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

/**
 * 页面回调
 */

public interface IMonthDetailsView extends DataCallback, UserPrefKeys {

    /**
     * 点击打开日历按钮事件
     */
    void onClickOpenCalendarEvent();

    /**
     * 点击翻到上个月事件
     */
    void onClickCalendarLeftEvent();

    /**
     * 点击翻到下个月事件
     */
    void onClickCalendarRightEvent();

    /**
     * 单个获取考勤成功返回
     * @param mAttendanceRecordBean
     */
    public void getAttendanceRecordByTimeSuccess(AttendanceRecordBean mAttendanceRecordBean);

    void onCheckedChangeEvent(RadioGroup group, @IdRes int checkedId);


}
