/*
 * The paints get a fixed 14sp size and fixed colours in the constructor, where the library takes
 * them from the CalendarView's attributes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the calendar view's day grid (the library is served by no registry here): the
 * paints and cell size that subclasses draw with, and the loop that calls their hooks for each
 * day. A tap selects the day under it.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;
    List<Calendar> days;

    public BaseView(Context context) {
        super(context);
        float text = 14 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextSize(text);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mCurMonthTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setColor(0xffcccccc);
        mSchemeTextPaint.setColor(0xff333333);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setColor(0xff19c489);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    abstract int rows();

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(calendarView.getSelectedCalendar());
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are a fixed 48dp here, while the library takes the item height from the
        // CalendarView's calendar height setting.
        int row = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, row * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = calendarView.withScheme(days.get(i));
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            drawDay(canvas, day, x, y, day.getScheme() != null, isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && days != null && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < days.size()) {
                calendarView.select(days.get(index), true);
            }
        }
        return true;
    }
}
