/*
 * Shows one month of a staff schedule as a calendar and marks each day from the server's status
 * string. The calendar field holds the month on screen and is shared by every path. Month swipes
 * and the year-month picker both move it, rewrite the label and call getArrangingByTime. The reply
 * comes back through getArrangingSuccess, which turns the bean's string into per-day marks, or
 * through onError, where code 201 blanks the month. The calendar field is only assigned in
 * initView, and both result handlers and both listeners read it.
 */
package cn.net.peldetec.statistics.arranging.activity;

import android.view.View;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.arranging.bean.ArrangingBean;
import cn.net.peldetec.statistics.arranging.presenter.ArrangingPresenter;
import cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView;
import cn.net.peldetec.statistics.databinding.ArrangingDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.ResultCode;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/statistics/act/arrangingActivity")
public class ArrangingActivity extends BaseActivity<IArrangingView, ArrangingPresenter, ArrangingDataBinding> implements IArrangingView {
    private Calendar calendar;

    @Override
    public void getArrangingSuccess(ArrangingBean arrangingBean) {
        // status stays null unless the bean has text, and clear records which branch below was
        // taken so the loop knows whether to read status at all.
        char[] status = null;
        int calendarLen = 0;
        boolean clear = false;
        // A null bean, or an empty string, leaves status null and takes the blank branch below.
        if (arrangingBean != null && !StringUtils.isEmpty(arrangingBean.getStatusBitStr())) {
            status = arrangingBean.getStatusBitStr().toCharArray();
        }

        //空白图
        if (status == null || status.length <= 0) {
            clear = true;
            // A blank month still needs one entry per day, so the count comes from the month
            // itself: 28 for February in a common year, 29 in a leap year, 31 for March.
            calendarLen = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            // Here the string's length, not the month, sets the number of days, so a 31-character
            // string for a 30-day month also produces an entry for day 31.
            calendarLen = status.length;
        }

        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        com.haibin.calendarview.Calendar calendarPart;
        for (int index = 0; index < calendarLen; index++) {
            calendarPart = new com.haibin.calendarview.Calendar();
            // java.util.Calendar counts months from 0 while the calendar library counts from 1, so
            // March (2) is stored as 3.
            calendarPart.setYear(calendar.get(Calendar.YEAR));
            calendarPart.setMonth(calendar.get(Calendar.MONTH) + 1);
            calendarPart.setDay(index + 1);
            if (clear) {
                calendarPart.setScheme("");
            } else {
                // Worked example: "10x" gives day 1 "Y", day 2 "N" and day 3 an empty scheme.
                if ('1' == status[index]) {
                    calendarPart.setScheme("Y");
                } else if ('0' == status[index]) {
                    calendarPart.setScheme("N");
                } else {
                    calendarPart.setScheme("");
                }
            }

            // Each entry is keyed by the part's string form, and the finished map is handed to the
            // view in one call after the loop.
            map.put(calendarPart.toString(), calendarPart);
        }
        getViewDataBinding().calendarView.setSchemeDate(map);
    }

    @Override
    protected void initView() {
        // Binds the layout to this activity, so expressions in the layout can reach its click
        // methods and follow its lifecycle.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setArrangingView(this);
        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        // The debouncing listener ignores repeat taps that come close together, so a double tap
        // calls finish once.
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                onClickBackEvent();
            }
        });
        getViewDataBinding().include.titleText.setVisibility(View.VISIBLE);
        getViewDataBinding().include.titleText.setText(getString(R.string.arranging_title));
        getViewDataBinding().include.rightButton.setVisibility(View.GONE);
        // The listener reads the calendar field when it fires, so it uses the instance assigned
        // below. The month arrives counted from 1, hence month - 1 when stored; the day goes to the
        // 1st first, so a 31st does not roll into the month after. Every month swipe requests the
        // schedule again.
        getViewDataBinding().calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                getViewDataBinding().rtvPicktime.setText(getMVVMPresenter().showTimeFormat(calendar));
                getMVVMPresenter().getArrangingByTime(getMVVMPresenter().timeFormat(calendar));
            }
        });
        calendar = Calendar.getInstance();
        calendar = getMVVMPresenter().clearHms(calendar);

        //初始化calendarview
        getViewDataBinding().rtvPicktime.setText(getMVVMPresenter().showTimeFormat(calendar));
        // Hides the week pager and shows the month pager, then expands the layout, so the screen
        // opens on the full month grid.
        getViewDataBinding().calendarView.getWeekViewPager().setVisibility(View.GONE);
        getViewDataBinding().calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
        getViewDataBinding().calendarLayout.expand();

        //请求排班信息
        getMVVMPresenter().getArrangingByTime(getMVVMPresenter().timeFormat(calendar));
    }

    @Override
    public void initImmersionBar() {
        //顶部空出状态栏高度并且隐藏底部navbar
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_arranging;
    }

    @Override
    public void onClickBackEvent() {
        finish();
    }

    @Override
    public void onClickPickTimeEvent() {
        // The picker chooses only year and month, opens on the month now shown, and offers years
        // 2006 to 2031.
        TimePickerPopup pickerPopup = new TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YM)
                .setDefaultDate(calendar)
                .setYearRange(2006, 2031)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // setTime replaces the whole date with the picked one, day included,
                        // before the view scrolls to it.
                        calendar.setTime(date);
                        getViewDataBinding().calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                        // The presenter's returned Calendar replaces the field, so later reads use
                        // that instance.
                        calendar = getMVVMPresenter().clearHms(calendar);
                        getViewDataBinding().rtvPicktime.setText(getMVVMPresenter().showTimeFormat(calendar));
                        getMVVMPresenter().getArrangingByTime(getMVVMPresenter().timeFormat(calendar));
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }
                });

        // A new popup is built on each tap, and isDestroyOnDismiss lets it be released once it
        // closes.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(pickerPopup)
                .show();
    }

    @Override
    public void onError(int code, String desc) {
        // Code 201 paints a blank month the same way as the empty-string branch of
        // getArrangingSuccess, one unmarked entry per day of the shown month, and shows no toast.
        if (code == 201) {
            int calendarLen = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            com.haibin.calendarview.Calendar calendarPart;
            for (int index = 0; index < calendarLen; index++) {
                calendarPart = new com.haibin.calendarview.Calendar();
                calendarPart.setYear(calendar.get(Calendar.YEAR));
                calendarPart.setMonth(calendar.get(Calendar.MONTH) + 1);
                calendarPart.setDay(index + 1);
                calendarPart.setScheme("");
                map.put(calendarPart.toString(), calendarPart);
            }
            getViewDataBinding().calendarView.setSchemeDate(map);
        } else {
            // For other codes, a toast appears only when the handled message is not empty.
            String error = ResultCode.handleError(code, desc);
            if (!StringUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
            }
        }
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public ArrangingPresenter makePresenter() {
        return new ArrangingPresenter();
    }
}
