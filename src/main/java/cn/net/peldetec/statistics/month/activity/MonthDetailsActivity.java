/*
 * Shows the attendance of the user stored in the "sp_account" preferences, for a month or a week,
 * as six expandable categories with totals and per-day details. The rows are: attendance days,
 * leave days, late, early leave, missing punch and absenteeism. initView builds the adapter with
 * zeroed placeholder rows and asks the presenter for the month containing curCalendar; the
 * presenter answers through getAttendanceRecordByTimeSuccess, which refills those same rows. The
 * week/month radio group and the left/right arrows compute a new date range from curCalendar and
 * request it again. Tapping a day entry or the open-calendar action returns curCalendar to the
 * caller with RESULT_OK, while the back button returns RESULT_CANCELED.
 */
package cn.net.peldetec.statistics.month.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.databinding.MonthDetailsDataBinding;
import cn.net.peldetec.statistics.month.adapter.NodeExtendAdapter;
import cn.net.peldetec.statistics.month.entity.AttendanceRecordBean;
import cn.net.peldetec.statistics.month.entity.ChildNodeBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import cn.net.peldetec.statistics.month.entity.RootNodeBean;
import cn.net.peldetec.statistics.month.presenter.MonthDetailsPresenter;
import cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.media.ImageLoader;
import com.ruffian.android.library.common.recycler.decoration.DividerDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/statistics/act/statisticsActivity")
public class MonthDetailsActivity extends BaseActivity<IMonthDetailsView, MonthDetailsPresenter, MonthDetailsDataBinding> implements IMonthDetailsView {

    /**
     * Must be supplied by the caller, because initView dereferences it without a check. The arrows
     * and day taps change it in place, and it is sent back in the result Intent.
     */
    @Autowired(name = "CurCalendar")
    Calendar curCalendar;
    /**
     * Index into roots (0 to 5) of the category to expand once the first fetched record arrives;
     * -1 means none. It is reset to -1 after one attempt.
     */
    @Autowired(name = "SelectType")
    int selectType = -1;
    NodeExtendAdapter nodeExtendAdapter;
    /**
     * Stays null until the first loadAttendanceToView call creates the six rows. The order of the
     * rows fixes the indices used by the switch, the warning rule and selectType.
     */
    List<RootNodeBean> roots = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_monthstatistics;
    }

    /**
     * 加载考勤记录到view上
     *
     * @param attendanceRecordBean 考勤记录
     * @param isInit               是否第一次初始化
     */
    private void loadAttendanceToView(AttendanceRecordBean attendanceRecordBean, boolean isInit) {
        // The first call builds placeholder rows and gives them to the adapter. Later calls change
        // those same objects in place, so the adapter and roots.indexOf in the click listener keep
        // referring to one set of rows.
        if (roots == null) {
            roots = new ArrayList<>();
            roots.add(new RootNodeBean("出勤天数", "0天", false, null));
            roots.add(new RootNodeBean("请假天数", "0天", false, null));
            roots.add(new RootNodeBean("迟到", "0次", false, null));
            roots.add(new RootNodeBean("早退", "0次", false, null));
            roots.add(new RootNodeBean("缺卡", "0次", false, null));
            roots.add(new RootNodeBean("旷工", "0天", false, null));
            nodeExtendAdapter.setList(roots);
        }
        // A null record resets every row to a zero total, no children, collapsed and no warning.
        // Indices 0, 1 and 5 count days ("天") and the others count occurrences ("次").
        if (attendanceRecordBean == null) {
            //考勤记录为空
            for (int i = 0; i < roots.size(); i++) {
                roots.get(i).setChildNodeBeans(null);
                roots.get(i).setExpanded(false);
                roots.get(i).setWarning(false);
                if (i == 0 || i == 1 || i == 5) {
                    roots.get(i).setTimes("0天");
                } else {
                    roots.get(i).setTimes("0次");
                }
            }
        } else {
            // "#.##" prints at most two decimals and drops trailing zeros: 21.5 gives "21.5", 20.0
            // gives "20" and 3.456 gives "3.46".
            DecimalFormat df = new DecimalFormat("#.##");
            for (int i = 0; i < roots.size(); i++) {
                // Stays null when a category has no detail list, so that row gets no children and
                // the tap handler's expand has nothing to show.
                List<BaseNode> childNodeBeans = null;
                switch (i) {
                    case 0:
                        //出勤天数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getWorkDays()) + "天");
                        if (attendanceRecordBean.getStaffAttendDays() == null || attendanceRecordBean.getStaffAttendDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getStaffAttendDays().size(); j++) {
                            AttendanceRecordBean.StaffAttendDayBean bean = attendanceRecordBean.getStaffAttendDays().get(j);
                            String workingday = "";
                            // Whole values print without a decimal part: 1.0 becomes "1天" and 0.5
                            // stays "0.5天". The infinity check keeps an infinite value out of the
                            // int cast, since Math.floor of infinity equals itself.
                            if (bean.getWorkingDay() == Math.floor(bean.getWorkingDay()) && !Float.isInfinite(bean.getWorkingDay())) {
                                workingday = ((int) bean.getWorkingDay()) + "天";
                            } else {
                                workingday = bean.getWorkingDay() + "天";
                            }
                            // The first argument is the raw date that the child-tap handler later
                            // parses as "yyyy-MM-dd". The label is "date (weekday) ".
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") "), workingday, null, ""));
                        }
                        break;
                    case 1:
                        //请假天数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getRestDays()) + "天");
                        if (attendanceRecordBean.getStaffAttendRestDays() == null || attendanceRecordBean.getStaffAttendRestDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getStaffAttendRestDays().size(); j++) {
                            AttendanceRecordBean.StaffAttendRestBean bean = attendanceRecordBean.getStaffAttendRestDays().get(j);
                            String restday = "";
                            if (bean.getRestDay() == Math.floor(bean.getRestDay()) && !Float.isInfinite(bean.getRestDay())) {
                                restday = ((int) bean.getRestDay()) + "天";
                            } else {
                                restday = bean.getRestDay() + "天";
                            }
                            // Leave entries also carry the leave name and a span built as "date
                            // start至date end".
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") "), restday, bean.getRestName(), (bean.getDate() + " " + bean.getStartTime() + "至" + bean.getDate() + " " + bean.getEndTime())));
                        }
                        break;
                    case 2:
                        //迟到次数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getLateTimes()) + "次");
                        if (attendanceRecordBean.getStaffAttendLateDays() == null || attendanceRecordBean.getStaffAttendLateDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getStaffAttendLateDays().size(); j++) {
                            AttendanceRecordBean.StaffAttendLateBean bean = attendanceRecordBean.getStaffAttendLateDays().get(j);
                            // Late, early-leave and missing-punch entries append the clock time to
                            // the label and show no amount.
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") " + bean.getClockTime()), "", null, ""));
                        }
                        break;
                    case 3:
                        //早退次数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getLeaveEarlyTimes()) + "次");
                        if (attendanceRecordBean.getStaffLeaveEarlyDays() == null || attendanceRecordBean.getStaffLeaveEarlyDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getStaffLeaveEarlyDays().size(); j++) {
                            AttendanceRecordBean.StaffLeaveEarlyBean bean = attendanceRecordBean.getStaffLeaveEarlyDays().get(j);
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") " + bean.getClockTime()), "", null, ""));
                        }
                        break;
                    case 4:
                        //缺卡次数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getCardMissingTimes()) + "次");
                        if (attendanceRecordBean.getCardMissingDays() == null || attendanceRecordBean.getCardMissingDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getCardMissingDays().size(); j++) {
                            AttendanceRecordBean.CardMissingBean bean = attendanceRecordBean.getCardMissingDays().get(j);
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") " + bean.getClockTime()), "", null, ""));
                        }
                        break;
                    case 5:
                        //旷工天数
                        roots.get(i).setTimes(df.format(attendanceRecordBean.getAbsenteeismTimes()) + "天");
                        if (attendanceRecordBean.getAbsenteeismDays() == null || attendanceRecordBean.getAbsenteeismDays().size() == 0) {
                            childNodeBeans = null;
                            break;
                        }
                        childNodeBeans = new ArrayList<>();
                        for (int j = 0; j < attendanceRecordBean.getAbsenteeismDays().size(); j++) {
                            AttendanceRecordBean.AbsenteeismBean bean = attendanceRecordBean.getAbsenteeismDays().get(j);
                            childNodeBeans.add(new ChildNodeBean(bean.getDate(), (bean.getDate() + " (" + bean.getWeekDay() + ") "), "", null, ""));
                        }
                        break;
                    default:
                        break;
                }
                // Only rows 2 to 5 can be flagged, and only when they have at least one detail
                // entry. A nonzero total with an empty list does not set the warning.
                if (i >= 2) {
                    //需要警示
                    if (childNodeBeans != null && childNodeBeans.size() > 0) {
                        roots.get(i).setWarning(true);
                    } else {
                        roots.get(i).setWarning(false);
                    }
                } else {
                    roots.get(i).setWarning(false);
                }
                // An open row is collapsed through the adapter first, so its old child items leave
                // the adapter's list before the children are replaced.
                if (roots.get(i).isExpanded()) {
                    nodeExtendAdapter.collapse(i);
                }
                roots.get(i).setExpanded(false);
                roots.get(i).setChildNodeBeans(childNodeBeans);
            }
        }
        // Redraws every row after the totals, flags and children have all been changed in place.
        nodeExtendAdapter.notifyDataSetChanged();
        // Auto-expansion runs only for fetched data, not for the placeholder call from initView.
        // This keeps a requested category pending until real children exist.
        if (!isInit) {
            //非第一次初始化
            //展开节点
            if (selectType != -1) {
                //需要展开节点
                if (roots.get(selectType).getChildNode() != null && roots.get(selectType).getChildNode().size() > 0) {
                    //存在子节点才展开
                    nodeExtendAdapter.expandAndChild(selectType, true);
                }
                // Cleared even when the row had no children, so later fetches never expand
                // anything on their own.
                selectType = -1;
            }
        }
    }

    /**
     * Sets the avatar, name and department from "sp_account". An empty image URL falls back to a
     * gender icon, and any sex value other than 0 shows the woman icon.
     */
    private void loadUserToView() {
        //获取用户头像
        String userImgurl = SPUtils.getInstance("sp_account").getString("user_imgurl", "");
        //判断是否图片链接是否存在
        if (StringUtils.isEmpty(userImgurl)) {
            //不存在，根据用户性别来显示
            int sex = SPUtils.getInstance("sp_account").getInt("user_sex");
            if (sex == 0) {
                getViewDataBinding().rivImg.setImageResource(R.mipmap.man);
            } else {
                getViewDataBinding().rivImg.setImageResource(R.mipmap.woman);
            }
        } else {
            //存在显示
            ImageLoader.displayDrawable(getActivity(), getViewDataBinding().rivImg, userImgurl);
        }
        //名字
        getViewDataBinding().tvName.setText(SPUtils.getInstance("sp_account").getString("user_name", ""));
        //部门名称
        getViewDataBinding().tvRemarks.setText(SPUtils.getInstance("sp_account").getString("user_departName", ""));
    }

    @Override
    protected void initView() {
        // Exposes this activity to the layout through its monthdetailsView variable, which is how
        // the radio group and arrow handlers can reach these methods.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setMonthdetailsView(this);
        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // Back returns no calendar, so the caller can tell it apart from a date choice.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        getViewDataBinding().include.titleText.setVisibility(View.VISIBLE);
        getViewDataBinding().include.titleText.setText(getString(R.string.monthstatistics_title));//设置标题

        //设置日期
        getViewDataBinding().tvTime.setText(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM"));

        // A tap on a root row toggles that row and first collapses any other open row, so at most
        // one category is expanded. A tap on a day entry chooses that date and closes the screen.
        nodeExtendAdapter = new NodeExtendAdapter(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (view != null) {
                    if (view.getTag() instanceof RootNodeBean) {
                        RootNodeBean rootNodeBean = (RootNodeBean) view.getTag();
                        // The tag must be the same object that is held in roots; if it is not
                        // found, the index is -1 and the tap is ignored.
                        int index = roots.indexOf(rootNodeBean);
                        if (index != -1) {
                            for (int i = 0; i < roots.size(); i++) {
                                if (i != index && roots.get(i) != null && roots.get(i).isExpanded()) {
                                    nodeExtendAdapter.collapse(i);
                                }
                            }
                            if (roots.get(index).isExpanded()) {
                                nodeExtendAdapter.collapse(index);
                            } else {
                                nodeExtendAdapter.expandAndChild(index, true);
                            }
                        }
                    } else if (view.getTag() instanceof ChildNodeBean) {
                        // If the stored date does not parse as "yyyy-MM-dd", the result is null
                        // and the tap does nothing.
                        Date date = TimeUtils.string2Date(((ChildNodeBean) view.getTag()).getDate(), "yyyy-MM-dd");
                        if (date != null) {
                            // The chosen day replaces curCalendar's date, and the caller receives
                            // that same calendar under "CurCalendar".
                            curCalendar.setTime(date);
                            Intent intent = new Intent();
                            intent.putExtra("CurCalendar", curCalendar);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        });
        nodeExtendAdapter.setAnimationEnable(true);
        getViewDataBinding().rvRoots.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(this);
        divider.setDivider(R.color.calendar_line, 1, 5.5f, 5.5f);
        getViewDataBinding().rvRoots.addItemDecoration(divider);
        getViewDataBinding().rvRoots.setAdapter(nodeExtendAdapter);
        // Shows the six zeroed rows before the request returns. Passing isInit true leaves
        // selectType pending for the real data.
        loadAttendanceToView(null, true);

        //加载用户
        loadUserToView();

        //设置为周一开始
        curCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Week computations on this Calendar now start on Monday, and the first request always
        // covers the whole month that contains curCalendar.
        curCalendar = getMVVMPresenter().clearHms(curCalendar);
        String startTime = getMVVMPresenter().getMonthStartTime(curCalendar);
        String endTime = getMVVMPresenter().getMonthEndTime(curCalendar);
        //获取考勤记录
        getMVVMPresenter().getAttendanceRecordDetails(startTime, endTime);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//设置隐藏虚拟键
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCheckedChangeEvent(RadioGroup radioGroup, int checkedId) {
        // Switching mode leaves curCalendar unchanged. The week radio requests the week containing
        // it and labels it "MM.dd-MM.dd", while any other checked id requests its month and labels
        // it "yyyy-MM".
        String startTime = "";
        String endTime = "";
        if (checkedId == R.id.rrb_week) {
            Calendar weekStartTime = getMVVMPresenter().getWeekStartTime(curCalendar);
            Calendar weekEndTime = getMVVMPresenter().getWeekEndTime(curCalendar);
            startTime = getMVVMPresenter().getRequestFormat(weekStartTime);
            endTime = getMVVMPresenter().getRequestFormat(weekEndTime);
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(weekStartTime.getTime(), "MM.dd") + "-" + TimeUtils.date2String(weekEndTime.getTime(), "MM.dd"));
        } else {
            startTime = getMVVMPresenter().getMonthStartTime(curCalendar);
            endTime = getMVVMPresenter().getMonthEndTime(curCalendar);
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM"));
        }
        getMVVMPresenter().getAttendanceRecordDetails(startTime, endTime);
    }

    @Override
    public void onClickCalendarLeftEvent() {
        // Moving back from January gives December of the previous year; a day past the end of the
        // shorter month becomes its last day. Minus 7 days can cross into the previous month.
        if (getViewDataBinding().rrbMonth.isChecked()) {
            //月
            curCalendar.add(Calendar.MONTH, -1);
        } else {
            //周
            curCalendar.set(Calendar.DAY_OF_MONTH, curCalendar.get(Calendar.DAY_OF_MONTH) - 7);
        }
        //设置日期
        getViewDataBinding().tvTime.setText(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM"));
        // The range and the label are recomputed from the moved calendar in the current mode. Both
        // branches overwrite the "yyyy-MM" text set above.
        String startTime = "";
        String endTime = "";
        if (getViewDataBinding().rrbMonth.isChecked()) {
            //月
            startTime = getMVVMPresenter().getMonthStartTime(curCalendar);
            endTime = getMVVMPresenter().getMonthEndTime(curCalendar);
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM"));
        } else {
            //周
            Calendar weekStartTime = getMVVMPresenter().getWeekStartTime(curCalendar);
            Calendar weekEndTime = getMVVMPresenter().getWeekEndTime(curCalendar);
            startTime = getMVVMPresenter().getRequestFormat(weekStartTime);
            endTime = getMVVMPresenter().getRequestFormat(weekEndTime);
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(weekStartTime.getTime(), "MM.dd") + "-" + TimeUtils.date2String(weekEndTime.getTime(), "MM.dd"));
        }
        // Collapses every open row before the new range is requested, so details from the old
        // range are not left open. The null check guards roots before it has been built.
        for (int i = 0; roots != null && i < roots.size(); i++) {
            if (roots.get(i) != null && roots.get(i).isExpanded()) {
                nodeExtendAdapter.collapse(i);
            }
        }
        getMVVMPresenter().getAttendanceRecordDetails(startTime, endTime);
    }

    @Override
    public void onClickCalendarRightEvent() {
        // The presenter's checkMonthAdd or checkWeekAdd decides whether moving forward is allowed.
        // When it is refused, a toast is shown and curCalendar, the label and the data stay as
        // they were, with no request sent.
        if (getViewDataBinding().rrbMonth.isChecked()) {
            //月
            if (getMVVMPresenter().checkMonthAdd(curCalendar)) {
                curCalendar.add(Calendar.MONTH, 1);
            } else {
                ToastUtils.showShort(getString(R.string.monthstatistics_not_add));//本月无法再日历上加
                return;
            }
        } else {
            //周
            if (getMVVMPresenter().checkWeekAdd(curCalendar)) {
                // Calendar normalises a day past the month's end, so adding 7 days can roll into
                // the next month.
                curCalendar.set(Calendar.DAY_OF_MONTH, curCalendar.get(Calendar.DAY_OF_MONTH) + 7);
            } else {
                ToastUtils.showShort(getString(R.string.monthstatistics_not_add));//本周无法累加
                return;
            }
        }
        String startTime = "";
        String endTime = "";
        if (getViewDataBinding().rrbMonth.isChecked()) {
            //月
            startTime = getMVVMPresenter().getMonthStartTime(curCalendar);
            endTime = getMVVMPresenter().getMonthEndTime(curCalendar);
            //设置日期
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(curCalendar.getTime(), "yyyy-MM"));
        } else {
            //周
            Calendar weekStartTime = getMVVMPresenter().getWeekStartTime(curCalendar);
            Calendar weekEndTime = getMVVMPresenter().getWeekEndTime(curCalendar);
            startTime = getMVVMPresenter().getRequestFormat(weekStartTime);
            endTime = getMVVMPresenter().getRequestFormat(weekEndTime);
            getViewDataBinding().tvTime.setText(TimeUtils.date2String(weekStartTime.getTime(), "MM.dd") + "-" + TimeUtils.date2String(weekEndTime.getTime(), "MM.dd"));
        }

        // Same collapse as the left arrow: the open category closes before the next range loads.
        for (int i = 0; roots != null && i < roots.size(); i++) {
            if (roots.get(i) != null && roots.get(i).isExpanded()) {
                nodeExtendAdapter.collapse(i);
            }
        }
        getMVVMPresenter().getAttendanceRecordDetails(startTime, endTime);
    }

    @Override
    public void onClickOpenCalendarEvent() {
        // Returns the current calendar with RESULT_OK, the same result shape as tapping a day
        // entry.
        Intent intent = new Intent();
        intent.putExtra("CurCalendar", curCalendar);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onError(int code, String msg) {
        // ResultCode.handleError turns the code and message into display text, and a toast appears
        // only when that text is non-empty.
        String message = ResultCode.handleError(code, msg);
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void getAttendanceRecordByTimeSuccess(AttendanceRecordBean attendanceRecordBean) {
        // Each successful fetch refills the rows with isInit false, which lets a pending
        // selectType expand its category.
        loadAttendanceToView(attendanceRecordBean, false);
    }

    @Override
    public MonthDetailsPresenter makePresenter() {
        return new MonthDetailsPresenter();
    }
}
