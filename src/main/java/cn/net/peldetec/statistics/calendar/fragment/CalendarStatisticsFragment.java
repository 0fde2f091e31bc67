/*
 * Fragment screen for clock-in statistics: a collapsible calendar with per-day status marks, the
 * selected day's clock-in records, and the month's late and early-leave counts. Date selection, a
 * tab change, a result from the detail screen and a "ClockInChange" event all update curCalendar
 * and then ask the presenter for data. The presenter answers through the three *Success callbacks,
 * each of which passes its result to one render method. curCalendar is the state they share, and
 * it must be set before any render or request reads it.
 */
package cn.net.peldetec.statistics.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.adapter.ClockInStatusAdapter;
import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.calendar.presenter.CalendarStatisticsPresenter;
import cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView;
import cn.net.peldetec.statistics.databinding.StatisticsDataBinding;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.media.RouterHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path so it can be created by path. It serves both as the
 * presenter's view and as the calendar's date-select listener.
 */
@Route(path = "/statistics/fmt/calendarFragment")
public class CalendarStatisticsFragment extends BaseDataBindingFragment<ICalendarStatisticsView, CalendarStatisticsPresenter, StatisticsDataBinding> implements ICalendarStatisticsView, CalendarView.OnCalendarSelectListener {

    /**
     * The day currently shown. Plain Calendar here is java.util.Calendar; the calendar library's
     * own Calendar class is written fully qualified throughout to avoid the name clash.
     */
    private Calendar curCalendar;

    private ClockInStatusAdapter clockInStatusAdapter;
    /**
     * Holds the records of one day; it is cleared and refilled on every day-details answer and
     * handed to the adapter.
     */
    private List<DayDetailsBean.ClockDetailsBean> clockInList;

    /**
     * With forceShrink true the view always collapses to the week pager; with false it toggles on
     * the layout's current isExpand state, so each tap flips between month and week view with only
     * one pager visible. The icon is chosen afterwards from isExpand: unfold while collapsed, fold
     * while expanded.
     */
    private void changeCalendarView(boolean forceShrink) {
        if (forceShrink) {
            getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
            getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.GONE);
            getViewDataBinding().calendarLayout.shrink();
        } else {
            if (!getViewDataBinding().calendarLayout.isExpand()) {
                getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.GONE);
                getViewDataBinding().calendarLayout.expand();
            } else {
                getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.GONE);
                getViewDataBinding().calendarLayout.shrink();
            }
        }
        if (!getViewDataBinding().calendarLayout.isExpand()) {
            getViewDataBinding().ivCalendarstatus.setImageResource(R.mipmap.calendar_unfold);
        } else {
            getViewDataBinding().ivCalendarstatus.setImageResource(R.mipmap.calendar_fold);
        }
    }

    /**
     * Shows curCalendar's month, zeroes the totals until the presenter answers, scrolls the
     * calendar to the day and requests month totals. Example: for 5 March MONTH is 2, so the label
     * reads "(3月)" and scrollToCalendar receives month 3.
     */
    private void initDate() {
        getViewDataBinding().tvMonthnum.setText("(" + (curCalendar.get(Calendar.MONTH) + 1) + "月)");
        loadSumToView(null);
        getViewDataBinding().calendarView.scrollToCalendar(curCalendar.get(Calendar.YEAR), (curCalendar.get(Calendar.MONTH) + 1),
                curCalendar.get(Calendar.DATE));

        // Both range ends are formatted yyyy-MM-dd, the form every presenter request in this
        // fragment takes.
        String minDayTime = TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(curCalendar).getTime(), "yyyy-MM-dd");
        String maxDayTime = TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(curCalendar).getTime(), "yyyy-MM-dd");
        getMVVMPresenter().getClockHistoryCountByMonth(minDayTime, maxDayTime);
    }

    /**
     * Renders the answer to getClockHistoryByDay. Clearing the list first keeps the previous day's
     * records from mixing with the new ones.
     */
    private void loadCalendarDayToView(DayDetailsBean dayDetailsBean) {
        clockInList.clear();

        // With no details at all, the rule text is shown with zero counts.
        if (dayDetailsBean == null) {
            getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule));
            getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
            getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), String.valueOf(0), String.valueOf(0)));
            // The weekday comes from curCalendar, which onCalendarSelect has already set to the
            // selected day before the request was sent.
            if (curCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || curCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                clockInStatusAdapter.loadRestLayout();
            } else {
                clockInStatusAdapter.loadNullLayout();
            }
        } else {
            // "#.##" keeps at most two decimals and drops trailing zeros: 8.0 shows as "8", 7.5 as
            // "7.5", 7.456 as "7.46".
            DecimalFormat df = new DecimalFormat("#.##");
            // On a rest day with records, the counts and list are shown; with no records, the
            // count line is hidden and the rest layout is shown instead.
            if (dayDetailsBean.isRest()) {
                getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule) + "休息");
                if (dayDetailsBean.getClockLogDays() != null && dayDetailsBean.getClockLogDays().size() != 0) {
                    getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), df.format(dayDetailsBean.getClockTimes()), df.format(dayDetailsBean.getWorkHours())));

                    clockInList.addAll(dayDetailsBean.getClockLogDays());
                    clockInStatusAdapter.setList(clockInList);
                    clockInStatusAdapter.notifyDataSetChanged();
                } else {
                    getViewDataBinding().tvDaycount.setVisibility(View.GONE);
                    clockInStatusAdapter.loadRestLayout();
                }
            } else {
                // Only when both times are empty is the other rule text used; otherwise the fixed
                // times are joined as "begin~end".
                if (StringUtils.isEmpty(dayDetailsBean.getWorkBeginTime()) && StringUtils.isEmpty(dayDetailsBean.getWorkEndTime())) {
                    getViewDataBinding().tvRule.setText(getString(R.string.statistics_manager_rule));
                } else {
                    getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule) + "固定上下班" + dayDetailsBean.getWorkBeginTime() + "~" + dayDetailsBean.getWorkEndTime());
                }
                if (dayDetailsBean.getClockLogDays() != null && dayDetailsBean.getClockLogDays().size() != 0) {

                    clockInList.addAll(dayDetailsBean.getClockLogDays());
                    clockInStatusAdapter.setList(clockInList);
                    clockInStatusAdapter.notifyDataSetChanged();
                } else {
                    clockInStatusAdapter.loadNullLayout();
                }

                // On a working day the count line is always visible, whether or not any records
                // arrived.
                getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
                getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), df.format(dayDetailsBean.getClockTimes()), df.format(dayDetailsBean.getWorkHours())));
            }
        }
    }

    /**
     * Turns the status list into calendar marks keyed by each mark's toString, so entries for the
     * same key overwrite earlier ones. A null list does nothing.
     */
    private void loadCalendarEventToView(List<CalendarStatusBean> eventList) {
        if (eventList != null) {

            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (int i = 0; i < eventList.size(); i++) {
                // Null entries and entries with an empty time are skipped.
                if (eventList.get(i) != null && !StringUtils.isEmpty(eventList.get(i).getTime())) {
                    Date date = TimeUtils.string2Date(eventList.get(i).getTime(), "yyyy-MM-dd");
                    java.util.Calendar calendarCal = java.util.Calendar.getInstance();
                    calendarCal.setTime(date);

                    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                    calendar.setYear(calendarCal.get(java.util.Calendar.YEAR));
                    // java.util months are 0-based and the library's are 1-based, hence the +1.
                    calendar.setMonth(calendarCal.get(java.util.Calendar.MONTH) + 1);
                    calendar.setDay(calendarCal.get(java.util.Calendar.DAY_OF_MONTH));
                    // Status 611 gets scheme "Y" and status 0 gets "N", both with the same colour.
                    // Any other status gets no scheme text but is still put in the map.
                    if (eventList.get(i).getClockStatus() == 611) {
                        calendar.setSchemeColor(0xFFAACC44);
                        calendar.setScheme("Y");
                    } else if (eventList.get(i).getClockStatus() == 0) {
                        calendar.setSchemeColor(0xFFAACC44);
                        calendar.setScheme("N");
                    }
                    map.put(calendar.toString(), calendar);
                }
            }
            // An empty map never reaches setSchemeDate, so marks set earlier stay in place.
            if (map.size() > 0) {
                getViewDataBinding().calendarView.setSchemeDate(map);
            }
        }

    }

    /**
     * The month in the heading always comes from curCalendar, whatever the argument. A null
     * argument shows 0 for both counts and is used as a placeholder before a request returns.
     */
    private void loadSumToView(AttendanceRecordBean attendanceRecordBean) {
        getViewDataBinding().tvSum.setText(String.format(getString(R.string.statistics_monthsum), String.valueOf((curCalendar.get(Calendar.MONTH) + 1))));
        if (attendanceRecordBean != null) {
            getViewDataBinding().tvLatenum.setText(String.valueOf(attendanceRecordBean.getLateTimes()));
            getViewDataBinding().tvEarlyleave.setText(String.valueOf(attendanceRecordBean.getLeaveEarlyTimes()));
        } else {
            getViewDataBinding().tvLatenum.setText(String.valueOf(0));
            getViewDataBinding().tvEarlyleave.setText(String.valueOf(0));
        }
    }

    /**
     * Each presenter callback passes its result straight to the matching render method.
     */
    @Override
    public void getCalendarHistoryByDaySuccess(DayDetailsBean bean) {
        loadCalendarDayToView(bean);
    }

    @Override
    public void getCalendarStatusCountByTimeSuccess(List<CalendarStatusBean> data) {
        loadCalendarEventToView(data);
    }

    @Override
    public void getHistoryCountByMonthSuccess(AttendanceRecordBean data) {
        loadSumToView(data);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                //隐藏底部导航栏
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // The binding gets a lifecycle owner and this fragment as its statisticsView, so layout
        // expressions can reach the fragment.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setStatisticsView(this);

        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().include.leftButton.setImageResource(R.mipmap.common_black_back);
        // The debounced click finishes the host activity, and does nothing if the fragment is
        // detached.
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        getViewDataBinding().include.titleText.setText(getString(R.string.statistics_title));
        getViewDataBinding().include.rightButton.setVisibility(View.GONE);

        clockInList = new ArrayList<>();
        clockInStatusAdapter = new ClockInStatusAdapter();
        // The empty view is enabled with two layouts; loadNullLayout and loadRestLayout choose
        // between them later.
        clockInStatusAdapter.setUseEmpty(true);
        clockInStatusAdapter.setNullLayout(R.layout.rv_clockin_null);
        clockInStatusAdapter.setRestLayout(R.layout.rv_clockin_rest);
        getViewDataBinding().rvDaysum.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvDaysum.setAdapter(clockInStatusAdapter);


        // curCalendar must be set here, because initDate reads it right away.
        curCalendar = java.util.Calendar.getInstance();
        curCalendar = getMVVMPresenter().clearHms(curCalendar);
        clockInStatusAdapter.setList(clockInList);
        // The listener is registered before initDate scrolls the calendar, so any selection the
        // scroll reports reaches onCalendarSelect.
        getViewDataBinding().calendarView.setOnCalendarSelectListener(this);
        initDate();
        // The screen always starts collapsed to the week view.
        changeCalendarView(true);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by the three detail click events. A returned "CurCalendar"
        // replaces curCalendar as given, without going through clearHms, and reloads totals, marks
        // and that day's records.
        if (requestCode == 1001
                && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("CurCalendar")) {
                    curCalendar = (java.util.Calendar) data.getExtras().getSerializable("CurCalendar");
                    String minDayTime = TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(curCalendar).getTime(), "yyyy-MM-dd");
                    String maxDayTime = TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(curCalendar).getTime(), "yyyy-MM-dd");

                    // Counts are zeroed while the new month's totals load.
                    loadSumToView(null);
                    getViewDataBinding().calendarView.scrollToCalendar(curCalendar.get(Calendar.YEAR), (curCalendar.get(Calendar.MONTH) + 1),
                            curCalendar.get(Calendar.DATE));
                    getMVVMPresenter().getClockHistoryCountByMonth(minDayTime, maxDayTime);
                    getMVVMPresenter().getClockHistoryCountStatusByTime(minDayTime, maxDayTime);
                    getMVVMPresenter().getClockHistoryByDay(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM-dd"), TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM-dd"));
                }
            }
        }
    }

    /**
     * Called when a date is selected; reloads the statuses of its month and the records of that day.
     *
     * @param calendar the selected date
     * @param isClick  whether it was selected by a click
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The field, sent to the detail screens, takes the selected date with its time of day
        // cleared.
        java.util.Calendar selectedDay = java.util.Calendar.getInstance();
        // Only year, month and date are set, so the current time of day remains. Library month 3
        // becomes MONTH 2.
        selectedDay.set(java.util.Calendar.YEAR, calendar.getYear());
        selectedDay.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
        selectedDay.set(java.util.Calendar.DATE, calendar.getDay());
        clockInStatusAdapter.setTime(selectedDay);
        getViewDataBinding().tvMonthnum.setText("(" + calendar.getMonth() + "月)");
        // The range comes from the selected day, not from curCalendar, which still holds the
        // previous day at this point.
        String minDayTime = TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(selectedDay).getTime(), "yyyy-MM-dd");
        String maxDayTime = TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(selectedDay).getTime(), "yyyy-MM-dd");
        // For a day of another month, that month's totals replace the ones left behind.
        if (selectedDay.get(java.util.Calendar.YEAR) != curCalendar.get(java.util.Calendar.YEAR)
                || selectedDay.get(java.util.Calendar.MONTH) != curCalendar.get(java.util.Calendar.MONTH)) {
            getMVVMPresenter().getClockHistoryCountByMonth(minDayTime, maxDayTime);
        }
        // This must run after the month comparison above, which needs the previous day. The clone
        // gives curCalendar its own object apart from the one handed to the adapter, so clearHms
        // cannot alter the adapter's time.
        curCalendar = getMVVMPresenter().clearHms((java.util.Calendar) selectedDay.clone());
        // Marks are requested on every selection, even within the same month.
        getMVVMPresenter().getClockHistoryCountStatusByTime(minDayTime, maxDayTime);
        // The same date as start and end limits the request to one day.
        getMVVMPresenter().getClockHistoryByDay(TimeUtils.date2String(selectedDay.getTime(), "yyyy-MM-dd"), TimeUtils.date2String(selectedDay.getTime(), "yyyy-MM-dd"));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onChangeTabEvent() {
        // A tab change returns the screen to today and reloads through initDate.
        curCalendar = java.util.Calendar.getInstance();
        curCalendar = getMVVMPresenter().clearHms(curCalendar);
        initDate();
    }

    @Override
    public void onClickClockDetailsEvent() {
        //查看统计详情
        Bundle bundle = new Bundle();
        // The current day is passed to the detail screen with no SelectType; the result comes back
        // through onActivityResult under 1001.
        bundle.putSerializable("CurCalendar", curCalendar);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity", getActivity(), bundle, 1001);
    }

    @Override
    public void onClickLeaveDetailsEvent() {
        //查看迟到详情
        Bundle bundle = new Bundle();
        bundle.putSerializable("CurCalendar", curCalendar);
        // The same screen and request code as the other detail events, with SelectType 2.
        bundle.putInt("SelectType", 2);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity", getActivity(), bundle, 1001);
    }

    @Override
    public void onClickLeaveEarlyDetailsEvent() {
        //查看早退详情
        Bundle bundle = new Bundle();
        // SelectType 3, with the same request code.
        bundle.putSerializable("CurCalendar", curCalendar);
        bundle.putInt("SelectType", 3);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity", getActivity(), bundle, 1001);
    }

    @Override
    public void onClickOperatingCalendarEvent(View v) {
        // false means toggle rather than force a collapse.
        changeCalendarView(false);
    }

    @Override
    public <M> void onData(String event, M data) {
        switch (event) {
            // data must be a java.util.Calendar, or the cast throws ClassCastException; null is
            // ignored. The reload matches onActivityResult: placeholder totals, scroll, then the
            // three requests.
            case "ClockInChange":
                if (data != null) {
                    curCalendar = (java.util.Calendar) data;
                    String minDayTime = TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(curCalendar).getTime(), "yyyy-MM-dd");
                    String maxDayTime = TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(curCalendar).getTime(), "yyyy-MM-dd");

                    loadSumToView(null);
                    getViewDataBinding().calendarView.scrollToCalendar(curCalendar.get(Calendar.YEAR), (curCalendar.get(Calendar.MONTH) + 1),
                            curCalendar.get(Calendar.DATE));
                    getMVVMPresenter().getClockHistoryCountByMonth(minDayTime, maxDayTime);
                    getMVVMPresenter().getClockHistoryCountStatusByTime(minDayTime, maxDayTime);
                    getMVVMPresenter().getClockHistoryByDay(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM-dd"), TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM-dd"));
                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, String error) {
        // When handleError returns an empty message, no toast is shown.
        String msg = ResultCode.handleError(errorCode, error);
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public CalendarStatisticsPresenter makePresenter() {
        // The presenter is created by the base class through this factory method.
        return new CalendarStatisticsPresenter();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The fragment itself is the lifecycle owner the view hands to the presenter.
        return this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
