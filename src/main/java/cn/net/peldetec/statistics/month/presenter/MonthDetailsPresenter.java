/*
 * Holds the date arithmetic behind the month and week attendance views and loads the statistics
 * summary for the stored staff member. The date helpers work on a copy of the Calendar they are
 * given, except clearHms, which zeroes the time of the instance it receives and returns it.
 * getAttendanceRecordDetails checks connectivity and the staff number, shows a shared loading
 * dialog, calls MonthDetailsModel and hands the result to the attached view.
 */
package cn.net.peldetec.statistics.month.presenter;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;
import cn.net.peldetec.statistics.month.model.MonthDetailsModel;
import cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.util.Calendar;

public class MonthDetailsPresenter extends BasePresenter<IMonthDetailsView> implements UserPrefKeys {

    /**
     * 检查月视图 是否可以向前查看
     * @param mCalendar
     * @return
     */
    public boolean checkMonthAdd(Calendar mCalendar) {
        // The two dates are compared only by year and month; times are cleared first but do not
        // affect the result.
        boolean canAdd = false;
        Calendar calendarNow = clearHms(Calendar.getInstance());//当前指定日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());//选中的日期
        calendar = clearHms(calendar);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        int nowYear = calendarNow.get(Calendar.YEAR);
        int nowMonth = calendarNow.get(Calendar.MONTH);
        // Example: if the selected month field is 3 and the current one is 5 in the same year,
        // month < nowMonth makes the result true; if both are 5 in the same year, both tests fail
        // and the result is false.
        if (year < nowYear || month < nowMonth) {//选中的日期小于当日日期，月视图可以选下个月查看
            canAdd = true;
        }
        return canAdd;
    }

    /**
     * 检查周视图 是否可以向前查看
     * @param mCalendar
     * @return
     */
    public boolean checkWeekAdd(Calendar mCalendar){
        Calendar calendarNow = clearHms(Calendar.getInstance());//当前指定日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());//选中的日期
        calendar = clearHms(calendar);
        // The selected date is moved to the Monday of its own week and then seven days on, giving
        // the Monday of the following week. Adding 7 to DAY_OF_MONTH relies on the lenient
        // calendar rolling into the next month.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天为周一
        //设置周一为本周第一天
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        //所选的一周为选定的本周的后一周（在前面已经将calendar指定到选定的当天，今日）
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        //判断上面的到选定的当天是否在当前日期的后面
        if (calendar.after(calendarNow)) {
            // Example: if today is a Wednesday and the selected day is in today's week, the next
            // Monday is after today, so paging forward is refused. A day in the previous week
            // gives this week's Monday, which is not after today, so it is allowed.
            return false;
        } else {
            return true;
        }
    }

    /**
     * 将时，分，秒，毫秒清零
     * @param calendar
     * @return
     */
    public Calendar clearHms(Calendar calendar) {
        // Mutates and returns the same instance, so callers must pass a copy when the original has
        // to keep its time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    /** 获取当前 某一天的打卡 以及考勤统计
     * @param mStartTime
     * @param mEndTime
     */
    public void getAttendanceRecordDetails(String mStartTime,String mEndTime) {
        // With no network a toast is shown and nothing is requested, so no loading dialog is left
        // open.
        if (NetworkUtils.getNetworkType()== NetworkUtils.NetworkType.NETWORK_NO){
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        //员工编码
        String staffNo = SPUtils.getInstance("sp_account").getString("user_staffno");
        // An empty staff number ends the call silently, with no toast, no loading dialog and no
        // callback to the view.
        if(StringUtils.isEmpty(staffNo)){
            return;
        }

        LoadingManager.getInstance().showLoading(null);
        // getView() is called here, before any attach check, so the view must be attached when
        // this method runs.
        InstanceCache.getInstance(MonthDetailsModel.class).getAttendanceRecordDetails(staffNo,mStartTime,mEndTime,getView().getLifecycleOwner(),new Callbacks.FullCallback<AttendanceRecordBean>() {
            @Override
            public void onCancel() {
                // Cancellation only closes the dialog; the view is not told.
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onError(int errCode, String msg) {
                // The dialog is closed before the attach check, so it is dismissed even if the
                // view has gone away.
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) {
                    return;
                }
                getView().onError(errCode, msg);
            }

            @Override
            public void onSuccess(AttendanceRecordBean mAttendanceRecordBean) {
                LoadingManager.getInstance().dismissDialog();
                if (!isAttached()) {
                    return;
                }
                getView().getAttendanceRecordByTimeSuccess(mAttendanceRecordBean);
            }
        });
    }


    /**
     * 获取格式 2022-02-20
     *
     * @param calendar
     * @return
     */
    public String getRequestFormat(Calendar calendar) {
        // Formats with TimeUtils using pattern yyyy-MM-dd, so the time of day is dropped from the
        // text.
        return TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
    }
    /**
     * @return 获取本周开始时间
     */
    public Calendar getWeekStartTime(Calendar mStartTime) {
        Calendar mStartDate = Calendar.getInstance();

        mStartDate.setTimeInMillis(mStartTime.getTimeInMillis());

        mStartDate.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天为周一
        //设置周一为本周第一天
        mStartDate.set(Calendar.DAY_OF_WEEK, mStartDate.getFirstDayOfWeek());
        return mStartDate;
    }
    /**
     * @return 获取本周结束时间
     */
    public Calendar getWeekEndTime(Calendar mStartTime) {
        Calendar mEndDate = Calendar.getInstance();

        mEndDate.setTimeInMillis(mStartTime.getTimeInMillis());

        mEndDate.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天为周一
        // MONDAY is 2, so this sets DAY_OF_WEEK to 2 + 6 = 8, one past SATURDAY's 7; the time of
        // day stays as copied.
        mEndDate.set(Calendar.DAY_OF_WEEK, mEndDate.getFirstDayOfWeek() + 6);
        return mEndDate;
    }

    /**
     * @return 获取本月第一天日期
     */
    public String getMonthStartTime(Calendar mCalendar) {
        Calendar mStartDate = Calendar.getInstance();

        mStartDate.setTimeInMillis(mCalendar.getTimeInMillis() );
        // Only the day changes; year and month come from the argument.
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);
        return TimeUtils.date2String(mStartDate.getTime(), "yyyy-MM-dd");
    }

    /**
     * @return 获取本月结束时间
     */
    public String getMonthEndTime(Calendar mCalendar) {
        //获取某月最大天数
        Calendar mEndDate = Calendar.getInstance();

        mEndDate.setTimeInMillis(mCalendar.getTimeInMillis() );

        // The last day is taken from the argument, for example 30 for a 30-day month, and applied
        // to the copy, whose time is then cleared.
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 设置日历中月份的最大天数
        mEndDate.set(Calendar.DAY_OF_MONTH, lastDay);
        mEndDate = clearHms(mEndDate);

        Calendar mToday = clearHms(Calendar.getInstance());

        if(mEndDate.after(mToday) && mEndDate.get(Calendar.DAY_OF_MONTH) == 1){//结束日期晚于今日且为1号时，改为今日
            mEndDate = mToday;
        }

        return TimeUtils.date2String(mEndDate.getTime(), "yyyy-MM-dd");
    }

}
