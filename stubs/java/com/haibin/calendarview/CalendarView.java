/*
 * Weeks start on Sunday here, with no setting for another first day such as the library's
 * week_start_with; month and week are one view each in a FrameLayout, not the library's
 * ViewPagers.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the calendar view (the library is served by no registry here): a month grid and a
 * week row drawn by the views that the layout names (month_view, week_view), the days' schemes,
 * the selected day, and the listeners told of a selection and of a new month. A horizontal swipe
 * on the month grid goes to the next or previous month.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a day
         * outside its min and max range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final FrameLayout monthPager;
    private final FrameLayout weekPager;
    private final BaseView monthView;
    private final BaseView weekView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthView = make(context, a.getString(R.styleable.CalendarView_month_view));
        weekView = make(context, a.getString(R.styleable.CalendarView_week_view));
        a.recycle();
        monthPager = new FrameLayout(context);
        weekPager = new FrameLayout(context);
        monthPager.addView(monthView);
        weekPager.addView(weekView);
        weekPager.setVisibility(GONE);
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This fling detector takes the place of the library's ViewPager paging. One fling moves
        // one month and selects its first day, with no drag or page animation.
        GestureDetector swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(up.getX() - down.getX()) < Math.abs(up.getY() - down.getY())) {
                    return false;
                }
                java.util.Calendar month = java.util.Calendar.getInstance();
                month.set(selected.getYear(), selected.getMonth() - 1, 1);
                month.add(java.util.Calendar.MONTH, up.getX() < down.getX() ? 1 : -1);
                scrollToCalendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, 1);
                return true;
            }
        });
        monthView.setOnTouchListener((v, event) -> swipe.onTouchEvent(event) && event.getAction() != MotionEvent.ACTION_UP);
        java.util.Calendar today = java.util.Calendar.getInstance();
        show(day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    private BaseView make(Context context, String className) {
        try {
            BaseView view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            view.calendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No view " + className, e);
        }
    }

    /**
     * Returns a FrameLayout holding the single month view, where the library returns its month
     * ViewPager.
     */
    public android.view.View getMonthViewPager() {
        return monthPager;
    }

    public android.view.View getWeekViewPager() {
        return weekPager;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks the days named by key (yyyyMMdd); the old marks go. */
    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.clear();
        schemes.putAll(marks);
        monthView.invalidate();
        weekView.invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    void select(Calendar day, boolean isClick) {
        boolean newMonth = selected == null || selected.getYear() != day.getYear() || selected.getMonth() != day.getMonth();
        show(day);
        if (newMonth && monthListener != null) {
            monthListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void show(Calendar day) {
        selected = day;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(day.getYear(), day.getMonth() - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> month = new ArrayList<>();
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar cell = day(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            cell.setCurrentMonth(cell.getMonth() == day.getMonth());
            month.add(cell);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        int index = month.indexOf(day);
        week.addAll(month.subList(index / 7 * 7, index / 7 * 7 + 7));
        monthView.days = month;
        weekView.days = week;
        monthView.invalidate();
        weekView.invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar cell = new Calendar();
        cell.setYear(year);
        cell.setMonth(month);
        cell.setDay(day);
        java.util.Calendar today = java.util.Calendar.getInstance();
        cell.setCurrentDay(year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH));
        cell.setCurrentMonth(true);
        return cell;
    }

    /** The day with its scheme, if the day has one. */
    Calendar withScheme(Calendar day) {
        Calendar mark = schemes.get(day.toString());
        day.setScheme(mark == null ? null : mark.getScheme());
        day.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
        return day;
    }
}
