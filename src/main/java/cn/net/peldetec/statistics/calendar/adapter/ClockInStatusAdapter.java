/*
 * Binds one day's clock-in records into timeline rows of a RecyclerView and styles each row by
 * where it sits in the list. convert fills the fields every row shares, then hands the first and
 * last rows to loadToViewTopOrBottom and every other row to loadToMiddle. loadToViewTopOrBottom
 * labels a row on-duty or off-duty and styles it by status code. loadToMiddle shows a plain punch.
 * The clickCalendar set through setTime decides whether a time is prefixed with its day, and one
 * shared presenter goes to every row's binding. loadRestLayout replaces the rows with a layout
 * registered earlier through setRestLayout.
 */
package cn.net.peldetec.statistics.calendar.adapter;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.calendar.adapter.presenter.ClockInStatusPresenter;
import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;
import cn.net.peldetec.statistics.databinding.ClockInItemDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ruffian.android.library.common.recycler.StateQuickAdapter;
import com.ruffian.android.library.common.media.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;
import java.util.Date;

public class ClockInStatusAdapter extends StateQuickAdapter<DayDetailsBean.ClockDetailsBean, ClockInItemDataBinding> {

    /**
     * One presenter instance is shared by every row's binding and also supplies isNextDay for time
     * formatting.
     */
    private ClockInStatusPresenter clockInStatusPresenter = new ClockInStatusPresenter();
    /**
     * Day the user selected; it defaults to now until setTime replaces it and is compared with
     * each punch time to choose the time format.
     */
    private Calendar clickCalendar = Calendar.getInstance();

    public ClockInStatusAdapter() {
        // Every row inflates rv_clockinstatus_item.
        super(R.layout.rv_clockinstatus_item);
    }

    /**
     * Layout resource shown on a rest day; 0 means none was set, and loadRestLayout then does
     * nothing.
     */
    private int restLayoutId;

    /*加载休息界面*/
    public void loadRestLayout() {
        // Clearing the data first leaves the adapter empty, so the rest layout set as the empty
        // view is what appears; with restLayoutId 0 the current rows stay.
        if (restLayoutId != 0) {
            setList(null);
            setEmptyView(restLayoutId);
        }
    }

    public void setRestLayout(@LayoutRes int layoutId) {
        this.restLayoutId = layoutId;
    }

    public void setTime(Calendar calendar) {
        // Stores the caller's reference, so later changes to that Calendar also change formatting;
        // only rows bound after this call use it.
        this.clickCalendar = calendar;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ClockInItemDataBinding> baseDataBindingHolder, DayDetailsBean.ClockDetailsBean clockDetailsBean) {

        // The holder's binding may be null, in which case the row is left untouched.
        ClockInItemDataBinding clockInItemDataBinding = baseDataBindingHolder.getDataBinding();
        if (clockInItemDataBinding != null) {
            clockInItemDataBinding.setEntity(clockDetailsBean);
            clockInItemDataBinding.setPresenter(clockInStatusPresenter);

            // The position is found by searching the list for this object, and from it the row is
            // classed as first, last or middle.
            int index = getData().indexOf(clockDetailsBean);

            // Address and remark are shown only when non-empty and hidden otherwise, so a recycled
            // row never keeps a previous record's text.
            if (!StringUtils.isEmpty(clockDetailsBean.getAddress())) {
                clockInItemDataBinding.tvClockinLocation.setVisibility(View.VISIBLE);
                clockInItemDataBinding.tvClockinLocation.setText(clockDetailsBean.getAddress());
            } else {
                clockInItemDataBinding.tvClockinLocation.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(clockDetailsBean.getRemark())) {
                clockInItemDataBinding.tvClockinStatusLate.setVisibility(View.VISIBLE);
                clockInItemDataBinding.tvClockinStatusLate.setText(clockDetailsBean.getRemark());
            } else {
                clockInItemDataBinding.tvClockinStatusLate.setVisibility(View.GONE);
            }
            // First row gets the on-duty label; the last row gets the off-duty label and no
            // connecting line. A one-row list takes the first branch, and loadToViewTopOrBottom
            // then sets the line INVISIBLE instead. Example: three rows give indexes 0, 1, 2,
            // which become on-duty, middle and off-duty.
            if (index == 0) {
                clockInItemDataBinding.rvLine.setVisibility(View.VISIBLE);
                loadToViewTopOrBottom(index, clockDetailsBean, clockInItemDataBinding);
            } else if (index == getData().size() - 1) {
                clockInItemDataBinding.rvLine.setVisibility(View.GONE);
                loadToViewTopOrBottom(index, clockDetailsBean, clockInItemDataBinding);
            } else {
                clockInItemDataBinding.rvLine.setVisibility(View.VISIBLE);
                loadToMiddle(clockDetailsBean, clockInItemDataBinding);
            }
            // Flushes the pending binding changes now, so the row holds current values when it is
            // drawn rather than on a later frame.
            clockInItemDataBinding.executePendingBindings();
        }
    }


    /*设置上下班的时候*/
    private void loadToViewTopOrBottom(int index, DayDetailsBean.ClockDetailsBean clockDetailsBean, ClockInItemDataBinding clockInItemDataBinding) {
        // Starts as on-duty; only a row whose index is not 0 is relabelled off-duty, and convert
        // passes such an index only for the last row.
        String workType = "上班";
        if (index == 0) {
            // With a single record there is no next row to connect to, so the line keeps its space
            // but is not drawn.
            if (getData().size() == 1)
                clockInItemDataBinding.rvLine.setVisibility(View.INVISIBLE);
            else
                clockInItemDataBinding.rvLine.setVisibility(View.VISIBLE);
            workType = "上班";
        } else {
            workType = "下班";
        }

        // Resets what loadToMiddle changes (15dp size, hint color, miss text shown), because a
        // recycled holder may still carry a middle row's styling.
        clockInItemDataBinding.tvClockinTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        clockInItemDataBinding.tvClockinTime.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.normalText));
        clockInItemDataBinding.tvClockinStatusMiss.setVisibility(View.GONE);

        String remark = "";
        // The photo is shown only when a file URL exists; the missing-card branch below hides it
        // again in any case.
        if (!StringUtils.isEmpty(clockDetailsBean.getFileUrl())) {
            clockInItemDataBinding.rivClockinImg.setVisibility(View.VISIBLE);
            ImageLoader.displayDrawable(Utils.getApp(), clockInItemDataBinding.rivClockinImg, clockDetailsBean.getFileUrl());
        } else {
            clockInItemDataBinding.rivClockinImg.setVisibility(View.GONE);
        }

        String time = "";
        // Late (612) and early leave (616) only choose the label and fall through to the shared
        // code after the switch; the missing-card codes and the default branch finish the row and
        // return.
        switch (clockDetailsBean.getClockStatus()) {
            case 612:/*迟到*/
                remark = "迟到";
                break;
            case 614:
            case 615:
            case 618:
            case 619:
                /*缺卡：显示未打卡，隐藏地址、备注和图片*/
                clockInItemDataBinding.rtvStatus.setVisibility(View.VISIBLE);
                clockInItemDataBinding.rtvStatus.setText("缺卡");
                // Missing card uses 0xFFF59E24 for both text and border, the same pair used for
                // late and early leave.
                clockInItemDataBinding.rtvStatus.setTextColor(0xFFF59E24);
                clockInItemDataBinding.rtvStatus.getHelper().setBorderColorNormal(0xFFF59E24);
                // No time is shown; the first row reads 上班 未打卡.
                clockInItemDataBinding.tvClockinTime.setText(workType + " 未打卡");
                clockInItemDataBinding.tvClockinStatusMiss.setVisibility(View.GONE);
                clockInItemDataBinding.tvClockinLocation.setVisibility(View.GONE);
                clockInItemDataBinding.tvClockinStatusLate.setVisibility(View.GONE);
                clockInItemDataBinding.rivClockinImg.setVisibility(View.GONE);
                return;
            case 616:/*早退*/
                remark = "早退";
                break;

            default:
                /*状态为611且有打卡时间时不显示状态，其他情况显示正常*/
                remark = "正常";
                // Example: status 611 with a clock time shows no tag; 611 without one, or an
                // unlisted status such as the bean's default -1, shows 正常.
                if (clockDetailsBean.getClockStatus() == 611 && !StringUtils.isEmpty(clockDetailsBean.getClockTime()))
                    remark = "";

                if (!StringUtils.isEmpty(clockDetailsBean.getClockTime())) {
                    Date date = TimeUtils.string2Date(clockDetailsBean.getClockTime());
                    // Prefixes the day when the punch's day of month differs from the selected
                    // one: with the 15th selected, a punch on the 16th at 01:30 gives 16日 01:30,
                    // otherwise 01:30. A time that parses to null gives an empty string.
                    time = date != null ? TimeUtils.date2String(date, clockInStatusPresenter.isNextDay(clickCalendar, clockDetailsBean) ? "dd日 HH:mm" : "HH:mm") : "";
                }

                // The tag text is set even when the tag is hidden, so a hidden tag holds the empty
                // string.
                if (StringUtils.isEmpty(remark)) {
                    clockInItemDataBinding.rtvStatus.setVisibility(View.GONE);
                } else {
                    clockInItemDataBinding.rtvStatus.setVisibility(View.VISIBLE);
                }
                clockInItemDataBinding.rtvStatus.setText(remark);
                // Normal status uses 0xFF19C489 for both text and border.
                clockInItemDataBinding.rtvStatus.setTextColor(0xFF19C489);
                clockInItemDataBinding.rtvStatus.getHelper().setBorderColorNormal(0xFF19C489);
                clockInItemDataBinding.tvClockinTime.setText(workType + " " + time);
                return;
        }

        /*迟到或早退*/
        clockInItemDataBinding.rtvStatus.setVisibility(View.VISIBLE);
        clockInItemDataBinding.rtvStatus.setText(remark);
        clockInItemDataBinding.rtvStatus.setTextColor(0xFFF59E24);
        clockInItemDataBinding.rtvStatus.getHelper().setBorderColorNormal(0xFFF59E24);


        // Same formatting as the default branch; with no clock time the label ends in a trailing
        // space, e.g. 下班 followed by nothing.
        if (!StringUtils.isEmpty(clockDetailsBean.getClockTime())) {
            Date date = TimeUtils.string2Date(clockDetailsBean.getClockTime());
            time = date != null ? TimeUtils.date2String(date, clockInStatusPresenter.isNextDay(clickCalendar, clockDetailsBean) ? "dd日 HH:mm" : "HH:mm") : "";
        }

        clockInItemDataBinding.tvClockinTime.setText(workType + " " + time);

    }

    private void loadToMiddle(DayDetailsBean.ClockDetailsBean clockDetailsBean, ClockInItemDataBinding clockInItemDataBinding) {
        // Middle rows skip the empty check and the day prefix and always use HH:mm; if parsing
        // returns null the label is just 打卡 and a space.
        Date date = TimeUtils.string2Date(clockDetailsBean.getClockTime());
        String time = date != null ? TimeUtils.date2String(date, "HH:mm") : "";

        // Hides the status tag, remark and photo and shows the statistics_miss text, so these rows
        // show only the time, that text and, if set, the address.
        clockInItemDataBinding.rtvStatus.setVisibility(View.GONE);
        clockInItemDataBinding.tvClockinStatusLate.setVisibility(View.GONE);
        clockInItemDataBinding.rivClockinImg.setVisibility(View.GONE);
        clockInItemDataBinding.tvClockinStatusMiss.setVisibility(View.VISIBLE);

        clockInItemDataBinding.tvClockinStatusMiss.setText(R.string.statistics_miss);
        // Smaller 15dp text in the hint color sets middle punches apart from the on-duty and
        // off-duty rows; loadToViewTopOrBottom undoes both.
        clockInItemDataBinding.tvClockinTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        clockInItemDataBinding.tvClockinTime.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.hintText));

        clockInItemDataBinding.tvClockinTime.setText("打卡 " + time);
    }
}
