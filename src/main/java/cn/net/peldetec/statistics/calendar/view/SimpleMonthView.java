/*
 * Draws each day cell of the month grid for the CalendarView library. A filled circle goes behind
 * the selected day and a circle behind today when today is not selected, then the day number is
 * drawn. A small dot goes under the number when the day's scheme is "Y" or "N". onPreviewHook
 * sizes the circles from the cell size before the per-cell hooks run. onDrawScheme sets the "Y"
 * dot color each time it draws a dot.
 */
package cn.net.peldetec.statistics.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    /**
     * Fill for the circle behind today, used only while today is not the selected day.
     */
    private Paint mCurrentDayPaint = new Paint();
    private Paint mCurDayTxtPaint = new Paint();
    /**
     * Dot for scheme "Y"; it gets no color here, and onDrawScheme assigns one per draw, depending
     * on selection.
     */
    private Paint mPointSuccessPaint = new Paint();
    /**
     * Dot for scheme "N"; its color is set once here and stays the same whether the day is
     * selected or not.
     */
    private Paint mPointFailurePaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private float mCircleRadius;
    private float mPointRadius;

    /**
     * Dot offset unit: the dot center sits three paddings (9 dp) above the bottom of the cell.
     */
    private int mPadding;

    /**
     * Radius in px of the selected and today circles, recomputed in onPreviewHook from the current
     * cell size.
     */
    private int mRadius;


    public SimpleMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(SizeUtils.dp2px(8.0F));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mCurDayTxtPaint.setColor(Color.WHITE);
        mCurDayTxtPaint.setAntiAlias(true);
        mCurDayTxtPaint.setFakeBoldText(true);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0x6619c489);

        mPadding = SizeUtils.dp2px(3.0F);
        mPointRadius = SizeUtils.dp2px(2.0F);
        mCircleRadius = SizeUtils.dp2px(7.0F);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mPointSuccessPaint.setAntiAlias(true);
        mPointSuccessPaint.setStyle(Paint.Style.FILL);
        mPointSuccessPaint.setTextAlign(Paint.Align.CENTER);

        mPointFailurePaint.setAntiAlias(true);
        mPointFailurePaint.setStyle(Paint.Style.FILL);
        mPointFailurePaint.setTextAlign(Paint.Align.CENTER);
        mPointFailurePaint.setColor(0xfff59e24);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, with integer division first: a 100 by 84 px cell
        // gives 84 / 5 = 16, times 2 = 32, so the circle spans 64 of the 84 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    /**
     * Centers the circle in the cell at x, y. Returning true lets the library go on to draw the
     * scheme dot over this circle.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * mTextBaseLine is measured within a single cell, so the row's y is added to place the number
     * in this row.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // An unselected today gets its circle, then its dot and then its number, so neither is
        // hidden under the fill. It returns early so that the branches below do not draw the
        // number a second time.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            if (!TextUtils.isEmpty(calendar.getScheme())) {
                if (TextUtils.equals("Y", calendar.getScheme())) {
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointSuccessPaint);
                } else if (TextUtils.equals("N", calendar.getScheme())) {
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointFailurePaint);
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            return;
        }
        // The number uses the selected paint on the selected day. Other days use the scheme paint
        // inside the shown month and the other-month paint outside it.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mSelectTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            if (TextUtils.equals("Y", calendar.getScheme())) {
                // A selected day's dot lies on the selected circle, so it takes a different color
                // than on a plain cell.
                if (isSelected(calendar)) {
                    mPointSuccessPaint.setColor(0xff9effde);
                } else {
                    mPointSuccessPaint.setColor(0xff19c489);
                }
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointSuccessPaint);
            } else if (TextUtils.equals("N", calendar.getScheme())) {
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointFailurePaint);
            }
        }
    }

}
