package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar view's folding layout (the library is served by no registry here):
 * expanded it shows its calendar's month grid, shrunk the selected day's week.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return fold(true);
    }

    public boolean shrink() {
        return fold(false);
    }

    private boolean fold(boolean expand) {
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                CalendarView calendar = (CalendarView) getChildAt(i);
                calendar.getMonthViewPager().setVisibility(expand ? VISIBLE : GONE);
                calendar.getWeekViewPager().setVisibility(expand ? GONE : VISIBLE);
            }
        }
        return true;
    }
}
