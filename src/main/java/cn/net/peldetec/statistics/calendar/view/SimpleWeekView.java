/*
 * Draws each day cell of the one-row week strip for the CalendarView library. It uses the same
 * look as the month grid: a circle behind the selected day, a circle behind today when it is not
 * selected, the day number, and a "Y" or "N" scheme dot. Cells are placed only by x, because the
 * strip has a single row. onPreviewHook computes the circle radius before drawing, and
 * onDrawScheme sets the "Y" dot color for each day it draws.
 */
package cn.net.peldetec.statistics.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {
    /**
     * Fill for the circle behind today while today is not the selected day.
     */
    private Paint mCurrentDayPaint = new Paint();
    private Paint mCurDayTxtPaint = new Paint();
    /**
     * Dot for scheme "Y"; its color is left unset here and is assigned in onDrawScheme for each
     * draw.
     */
    private Paint mPointSuccessPaint = new Paint();
    /**
     * Dot for scheme "N", with one fixed color whatever the selection.
     */
    private Paint mPointFailurePaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private float mCircleRadius;
    private float mPointRadius;

    /**
     * The dot center sits three of these paddings (9 dp) above the bottom edge of the strip.
     */
    private int mPadding;

    /**
     * Radius in px of the selected and today circles, set in onPreviewHook.
     */
    private int mRadius;

    public SimpleWeekView(Context context) {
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
        // Integer division comes first: a 90 by 70 px cell gives 70 / 5 = 14, times 2 = 28, a
        // circle 56 px across.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * With a single row the vertical center is half the item height. Returning true lets the
     * library draw the scheme dot over this circle.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // There is no row offset, so the cell's baseline is the text baseline directly.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // An unselected today gets its circle, then its dot and then its number, so the fill
        // covers neither. Returning early keeps the branches below from drawing the number again.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            if (!TextUtils.isEmpty(calendar.getScheme())) {
                if (TextUtils.equals("Y", calendar.getScheme())) {
                    canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointSuccessPaint);
                } else if (TextUtils.equals("N", calendar.getScheme())) {
                    canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointFailurePaint);
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            return;
        }
        // The selected day uses the selected paint. Other days use the scheme paint inside the
        // current month and the other-month paint for days that fall outside it.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mSelectTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            if (TextUtils.equals("Y", calendar.getScheme())) {
                // The dot of a selected day sits on the selected circle and so gets its own color.
                if (isSelected(calendar)) {
                    mPointSuccessPaint.setColor(0xff9effde);
                } else {
                    mPointSuccessPaint.setColor(0xff19c489);
                }
                canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointSuccessPaint);
            } else if (TextUtils.equals("N", calendar.getScheme())) {
                canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointFailurePaint);
            }
        }
    }
}
