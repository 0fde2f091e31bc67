/*
 * Shows one month of attendance: late and early-leave totals, per-day clock-in marks on the
 * calendar, and the clock-in list for the selected day. initView sets up the toolbar, the list
 * adapter and the starting day, then initDate asks the presenter for the month's totals. The
 * presenter's success callbacks pass each reply to loadSumToView, loadCalendarEventToView or
 * loadCalendarDayToView. curCalendar is the shared current day: the detail buttons send it on, and
 * a calendar selection or an OK result for request 1001 replaces it and sends new requests.
 */
package cn.net.peldetec.statistics.calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.adapter.ClockInStatusAdapter;
import cn.net.peldetec.statistics.calendar.entity.CalendarStatusBean;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.calendar.presenter.CalendarStatisticsACTPresenter;
import cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsACTView;
import cn.net.peldetec.statistics.databinding.StatisticsDataACTBinding;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.ruffian.android.library.common.base.BaseActivity;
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
 * 签到日历
 */
@Route(path = "/statistics/act/calendarActivity")
public class CalendarStatisticsActivity
        extends BaseActivity<ICalendarStatisticsACTView, CalendarStatisticsACTPresenter,StatisticsDataACTBinding>
        implements ICalendarStatisticsACTView, CalendarView.OnCalendarSelectListener {

    /**
     * Shows the selected day's clock records, or a rest or empty layout in their place.
     */
    private ClockInStatusAdapter clockInStatusAdapter;

    /**
     * The same list object is cleared, refilled and passed to setList on each day load.
     */
    private List<DayDetailsBean.ClockDetailsBean> clockInList;

    /**
     * Set by the generated injector from the "calendar" extra; may be null and is read only in
     * initView.
     */
    @Autowired
    Calendar calendar;

    /**
     * 当前打开页面的月份
     */
    private Calendar curCalendar;

    /**
     * 设置日历界面是收缩还是展开，再修改箭头
     * @param isForciblyShrink:为true时强制收缩，隐藏月视图，显示周视图
     */
    private void changeCalendarView(boolean isForciblyShrink){
        // A forced call always ends in week view; an unforced call toggles from the layout's
        // current state.
        if (isForciblyShrink){
            getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
            getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.GONE);

            getViewDataBinding().calendarLayout.shrink();
        }else{
            // Toggle: a collapsed layout expands to the month pager, an expanded one collapses to
            // the week pager.
            if (!getViewDataBinding().calendarLayout.isExpand()) {
                getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.GONE);

                getViewDataBinding().calendarLayout.expand();
            }else{
                getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.GONE);

                getViewDataBinding().calendarLayout.shrink();
            }
        }

        // The arrow follows isExpand after the change: unfold icon while collapsed, fold icon
        // while expanded.
        if (!getViewDataBinding().calendarLayout.isExpand()){
            getViewDataBinding().ivCalendarstatus.setImageResource(R.mipmap.calendar_unfold);
        }else{
            getViewDataBinding().ivCalendarstatus.setImageResource(R.mipmap.calendar_fold);
        }
    }

    /**
     * 加载月份数据和日历视图，请求后台获取整月数据
     */
    private void initDate(){
        // Calendar.MONTH is 0-based, so January (0) shows "(1月)".
        getViewDataBinding().tvMonthnum.setText("(" + (curCalendar.get(Calendar.MONTH) + 1) + "月)");
        // Totals show zero until getHistoryCountByMonthSuccess delivers this month's reply.
        loadSumToView(null);
        // CalendarView takes 1-based months, hence the +1.
        getViewDataBinding().calendarView.scrollToCalendar(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH) + 1, curCalendar.get(Calendar.DAY_OF_MONTH));

        // The range bounds come from the presenter's getMinDayByTime and getMaxDayByTime for
        // curCalendar, formatted as yyyy-MM-dd.
        String startDate= TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(curCalendar).getTime(),"yyyy-MM-dd");
        String endDate= TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(curCalendar).getTime(),"yyyy-MM-dd");
        // Only the totals are requested here; marks and day details are requested from
        // onCalendarSelect or the 1001 result.
        getMVVMPresenter().getClockHistoryCountByMonth(startDate,endDate);
    }

    /**
     * 加载整月数据到界面
     * @param attendanceRecordBean 整月数据
     */
    private void loadSumToView(AttendanceRecordBean attendanceRecordBean){
        // The heading takes the 1-based month number, e.g. "3" for March.
        getViewDataBinding().tvSum.setText(String.format(getString(R.string.statistics_monthsum), String.valueOf(curCalendar.get(Calendar.MONTH) + 1)));
        // A null bean shows 0 for both late and early-leave counts.
        if (attendanceRecordBean != null) {
            getViewDataBinding().tvLatenum.setText(String.valueOf(attendanceRecordBean.getLateTimes()));
            getViewDataBinding().tvEarlyleave.setText(String.valueOf(attendanceRecordBean.getLeaveEarlyTimes()));
        }else{
            getViewDataBinding().tvLatenum.setText(String.valueOf(0));
            getViewDataBinding().tvEarlyleave.setText(String.valueOf(0));
        }
    }

    /**
     * 加载日历对应日期的颜色和标记
     * @param calendarStatusBeanList：日历上各日期的打卡状态
     */
    private void loadCalendarEventToView(List<CalendarStatusBean> calendarStatusBeanList){
        // A null list leaves the marks already on the calendar unchanged.
        if (calendarStatusBeanList != null) {
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (int i = 0; i < calendarStatusBeanList.size(); i++) {
                // Null entries and entries with an empty time are skipped.
                if(calendarStatusBeanList.get(i)!=null&&!StringUtils.isEmpty(calendarStatusBeanList.get(i).getTime())) {
                    // The time must be in yyyy-MM-dd form; it is split into year, month and day
                    // through a java.util.Calendar.
                    Date date=TimeUtils.string2Date(calendarStatusBeanList.get(i).getTime(),"yyyy-MM-dd");
                    java.util.Calendar day = java.util.Calendar.getInstance();
                    day.setTime(date);
                    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                    calendar.setYear(day.get(java.util.Calendar.YEAR));
                    // The +1 turns java.util.Calendar's 0-based month into the library's 1-based
                    // month.
                    calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                    calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                    // Status 611 is marked "Y" and status 0 "N", in the same color; any other
                    // status gets no scheme but is still put in the map.
                    if (calendarStatusBeanList.get(i).getClockStatus() == 611) {
                        calendar.setSchemeColor(0xFFAACC44);
                        calendar.setScheme("Y");
                    }else if(calendarStatusBeanList.get(i).getClockStatus() == 0){
                        calendar.setSchemeColor(0xFFAACC44);
                        calendar.setScheme("N");
                    }
                    // Entries are keyed by the library Calendar's toString, so two entries with
                    // the same key keep only the later one.
                    map.put(calendar.toString(),calendar);
                }
            }

            // An empty map skips setSchemeDate, so earlier marks stay.
            if (map.size()>0) {
                getViewDataBinding().calendarView.setSchemeDate(map);
            }
        }
    }

    /**
     * 加载对应日期的签到数据，显示签到列表
     * @param calendarDayBean 当天的打卡详情
     */
    private void loadCalendarDayToView(DayDetailsBean calendarDayBean){
        clockInList.clear();
        // With no details, the counts show 0 and 0, and curCalendar's weekday picks the layout:
        // rest on Saturday or Sunday, empty otherwise.
        if (calendarDayBean==null){
            getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule));
            getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
            getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), String.valueOf(0), String.valueOf(0)));
            if (curCalendar.get(java.util.Calendar.DAY_OF_WEEK)==java.util.Calendar.SATURDAY||curCalendar.get(java.util.Calendar.DAY_OF_WEEK)==java.util.Calendar.SUNDAY){
                clockInStatusAdapter.loadRestLayout();
            }else{
                clockInStatusAdapter.loadNullLayout();
            }
        }else{
            // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 8.5 prints "8.5",
            // 7.333 prints "7.33", 8.0 prints "8".
            DecimalFormat fnum = new DecimalFormat("#.##");
            // On a rest day, counts and rows show only when records exist; otherwise the count
            // line is hidden and the rest layout shown.
            if (calendarDayBean.isRest()) {
                getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule) + "休息");
                if (calendarDayBean.getClockLogDays()!=null&& calendarDayBean.getClockLogDays().size()!=0){
                    getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), fnum.format(calendarDayBean.getClockTimes()), fnum.format(calendarDayBean.getWorkHours())));
                    clockInList.addAll(calendarDayBean.getClockLogDays());
                    clockInStatusAdapter.setList(clockInList);
                    clockInStatusAdapter.notifyDataSetChanged();
                }else {
                    getViewDataBinding().tvDaycount.setVisibility(View.GONE);
                    clockInStatusAdapter.loadRestLayout();
                }
            } else {
                // The manager rule text is used only when both begin and end time are empty.
                // Otherwise the fixed hours are shown as "begin~end".
                if (StringUtils.isEmpty(calendarDayBean.getWorkBeginTime())&&StringUtils.isEmpty(calendarDayBean.getWorkEndTime())){
                    getViewDataBinding().tvRule.setText(getString(R.string.statistics_manager_rule));
                }else{
                    getViewDataBinding().tvRule.setText(getString(R.string.statistics_rule) + "固定上下班" + calendarDayBean.getWorkBeginTime() + "~" + calendarDayBean.getWorkEndTime());
                }
                // A workday with no records shows the empty layout, but the count line below stays
                // visible.
                if (calendarDayBean.getClockLogDays()!=null&& calendarDayBean.getClockLogDays().size()!=0){
                    clockInList.addAll(calendarDayBean.getClockLogDays());
                    clockInStatusAdapter.setList(clockInList);
                    clockInStatusAdapter.notifyDataSetChanged();
                }else {
                    clockInStatusAdapter.loadNullLayout();
                }
                getViewDataBinding().tvDaycount.setVisibility(View.VISIBLE);
                getViewDataBinding().tvDaycount.setText(String.format(getString(R.string.statistics_rule_count), fnum.format(calendarDayBean.getClockTimes()), fnum.format(calendarDayBean.getWorkHours())));
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initView() {
        // With a lifecycle owner set, the binding can observe LiveData.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setStatisticsactView(this);

        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().include.leftButton.setImageResource(R.mipmap.common_black_back);
        // Debounced, so quick repeated taps do not repeat the finish call.
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        getViewDataBinding().include.titleText.setText(getString(R.string.statistics_title));
        getViewDataBinding().include.rightButton.setVisibility(View.GONE);

        // The list and adapter must exist before initDate or any presenter callback uses them.
        clockInList=new ArrayList<>();
        clockInStatusAdapter=new ClockInStatusAdapter();
        // The empty view lets the null and rest layouts stand in for rows.
        clockInStatusAdapter.setUseEmpty(true);
        clockInStatusAdapter.setNullLayout(R.layout.rv_clockin_null);
        clockInStatusAdapter.setRestLayout(R.layout.rv_clockin_rest);
        getViewDataBinding().rvDaysum.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvDaysum.setAdapter(clockInStatusAdapter);

        // Start from the routed day, or today when none was passed.
        if (calendar!=null){
            curCalendar=calendar;
        }else{
            curCalendar=java.util.Calendar.getInstance();
        }
        // curCalendar is replaced by the presenter's clearHms result before any range is built
        // from it.
        curCalendar=getMVVMPresenter().clearHms(curCalendar);
        clockInStatusAdapter.setList(clockInList);
        // The listener is attached before initDate scrolls the calendar.
        getViewDataBinding().calendarView.setOnCalendarSelectListener(this);

        initDate();
        // The page always opens collapsed to week view.
        changeCalendarView(true);
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int code, String msg) {
        // A toast appears only when the handled message is not empty.
        String errMsg = ResultCode.handleError(code, msg);
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        }
    }

    @Override
    public CalendarStatisticsACTPresenter makePresenter() {
        return new CalendarStatisticsACTPresenter();
    }

    @Override
    public void initImmersionBar() {
        // The toolbar is padded under the status bar, the navigation bar is hidden, and the status
        // bar is white with dark icons.
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Each success callback hands its reply to a loader, which also handles a null reply.
     */
    @Override
    public void getCalendarHistoryByDaySuccess(DayDetailsBean calendarDayBean) {
        loadCalendarDayToView(calendarDayBean);
    }

    @Override
    public void getCalendarStatusCountByTimeSuccess(List<CalendarStatusBean> calendarStatusBeanList) {
        loadCalendarEventToView(calendarStatusBeanList);
    }

    @Override
    public void getHistoryCountByMonthSuccess(AttendanceRecordBean attendanceRecordBean) {
        loadSumToView(attendanceRecordBean);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only year, month and day are set, so selectedDay keeps the current time of day.
        java.util.Calendar selectedDay = java.util.Calendar.getInstance();
        selectedDay.set(java.util.Calendar.YEAR, calendar.getYear());
        // The library month is 1-based and java's 0-based, e.g. 5 (May) becomes 4.
        selectedDay.set(java.util.Calendar.MONTH, calendar.getMonth()-1);
        selectedDay.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
        clockInStatusAdapter.setTime(selectedDay);
        // The month label follows the selected day, which becomes curCalendar; for a day of another
        // month, that month's totals replace the ones left behind.
        getViewDataBinding().tvMonthnum.setText("(" + calendar.getMonth() + "月)");

        // The range covers the selected day's month, as given by the presenter.
        String startDate= TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(selectedDay).getTime(),"yyyy-MM-dd");
        String endDate= TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(selectedDay).getTime(),"yyyy-MM-dd");
        // curCalendar still holds the previous day here, e.g. a March day after a March day sends
        // no totals request, but an April day after a March day does.
        if (selectedDay.get(java.util.Calendar.YEAR) != curCalendar.get(java.util.Calendar.YEAR)
                || selectedDay.get(java.util.Calendar.MONTH) != curCalendar.get(java.util.Calendar.MONTH)) {
            getMVVMPresenter().getClockHistoryCountByMonth(startDate, endDate);
        }
        // Cloned so clearHms works on an object separate from selectedDay, which is still
        // formatted below with its time of day.
        curCalendar = getMVVMPresenter().clearHms((java.util.Calendar) selectedDay.clone());
        // Marks and day details are requested on every selection, even within the same month.
        getMVVMPresenter().getClockHistoryCountStatusByTime(startDate,endDate);
        // Start and end are the same date, so this asks for one day's details.
        getMVVMPresenter().getClockHistoryByDay(TimeUtils.date2String(selectedDay.getTime(),"yyyy-MM-dd"),TimeUtils.date2String(selectedDay.getTime(),"yyyy-MM-dd"));
    }

    @Override
    public void onClickClockDetailsEvent() {
        // The detail screen gets curCalendar and no SelectType; request code 1001 is matched in
        // onActivityResult.
        Bundle bundle=new Bundle();
        bundle.putSerializable("CurCalendar",curCalendar);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity",getActivity(),bundle,1001);
    }

    @Override
    public void onClickLeaveDetailsEvent() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("CurCalendar",curCalendar);
        // SelectType is 2 here, 3 in onClickLeaveEarlyDetailsEvent and absent in
        // onClickClockDetailsEvent.
        bundle.putInt("SelectType",2);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity",getActivity(),bundle,1001);
    }

    @Override
    public void onClickLeaveEarlyDetailsEvent() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("CurCalendar",curCalendar);
        bundle.putInt("SelectType",3);
        RouterHelper.navigateForResult("/statistics/act/statisticsActivity",getActivity(),bundle,1001);    }

    @Override
    public void onClickOperatingCalendarEvent(View v) {
        // Unforced, so each tap toggles between month and week view.
        changeCalendarView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 whose extras hold "CurCalendar" changes the page.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("CurCalendar")) {
                        // The returned day replaces curCalendar as is, without passing through
                        // clearHms.
                        curCalendar=(java.util.Calendar)data.getExtras().getSerializable("CurCalendar");

                        String startDate= TimeUtils.date2String(getMVVMPresenter().getMinDayByTime(curCalendar).getTime(),"yyyy-MM-dd");
                        String endDate= TimeUtils.date2String(getMVVMPresenter().getMaxDayByTime(curCalendar).getTime(),"yyyy-MM-dd");
                        // Totals reset to zero until the new reply; unlike onCalendarSelect, all
                        // three requests go out whether or not the month changed.
                        loadSumToView(null);
                        getViewDataBinding().calendarView.scrollToCalendar(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH) + 1, curCalendar.get(Calendar.DAY_OF_MONTH));
                        getMVVMPresenter().getClockHistoryCountByMonth(startDate,endDate);
                        getMVVMPresenter().getClockHistoryCountStatusByTime(startDate,endDate);
                        getMVVMPresenter().getClockHistoryByDay(TimeUtils.date2String(curCalendar.getTime(),"yyyy-MM-dd"),TimeUtils.date2String(curCalendar.getTime(),"yyyy-MM-dd"));
                    }
                }
            }
        }
    }
}
