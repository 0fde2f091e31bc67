/*
 * Draws each day cell of a month calendar: the day number centred on the library's text baseline,
 * and a small mark 5dp above the cell bottom for the day's schedule code. That mark is "班" for
 * "Y", "休" for "N" and "-" for anything else, including null. Today's cell gets a translucent
 * green fill, and its "班" is drawn in white by onDrawText, which is why onDrawScheme skips today
 * for "Y". onDrawSelected draws nothing, so a selected day looks like any other day.
 */
package cn.net.peldetec.statistics.arranging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.net.peldetec.statistics.R;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    /**
     * This paint is shared by every cell, and its colour is set again before each draw because
     * earlier cells change it.
     */
    private Paint mSchemeBasicPaint = new Paint();//绘制排班标记文字用的

    /**
     * Alpha 204 of 255 makes the fill about 80% opaque.
     */
    private Paint mToDayPaint = new Paint();
    private int mRadius;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    private int mPadding;

    public SimpleMonthView(Context context) {
        super(context);

        mPadding = dipToPx(getContext(), 3);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setTextSize(dipToPx(getContext(), 10));


        // mSchemeTextPaint is inherited from MonthView and is used here for current-month day
        // numbers.
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 15));
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTextPaint.setColor(0xff555555);

        mToDayPaint.setAntiAlias(true);
        mToDayPaint.setTextSize(dipToPx(getContext(), 15));
        mToDayPaint.setStyle(Paint.Style.FILL);
        mToDayPaint.setTextAlign(Paint.Align.CENTER);
        mToDayPaint.setARGB(204, 111, 198, 67);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //获取当前日期的排班信息
        if (!TextUtils.isEmpty(calendar.getScheme()) && TextUtils.equals("Y",calendar.getScheme())) {
            // Today's "Y" mark is drawn in white by onDrawText over the green fill, so drawing it
            // here too would overlay a green copy.
            if(!calendar.isCurrentDay()){
                mSchemeBasicPaint.setColor(0xff6fc643);
                //绘制班字
                canvas.drawText("班", x + mItemWidth / 2, y + mItemHeight - SizeUtils.dp2px(5), mSchemeBasicPaint);
            }
        }else if(!TextUtils.isEmpty(calendar.getScheme()) && TextUtils.equals("N",calendar.getScheme())) {
            // Rest days are marked in grey, including today.
            mSchemeBasicPaint.setColor(0xffcccccc);
            canvas.drawText("休", x + mItemWidth / 2, y + mItemHeight - SizeUtils.dp2px(5), mSchemeBasicPaint);
        }else {
            // Any other scheme value, including null or empty, falls through to a dash.
            mSchemeBasicPaint.setColor(0xff000000);
            mSchemeBasicPaint.setColor(ContextCompat.getColor(getContext(), R.color.normalText));
            canvas.drawText("-", x + mItemWidth / 2, y + mItemHeight - SizeUtils.dp2px(5), mSchemeBasicPaint);
        }

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The text align is CENTER, so cx is the middle of the glyphs, not their left edge.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        if (calendar.isCurrentDay()) {
            // The fill covers the whole cell, from (x, y) to one item width and one item height
            // further.
            Rect cell = new Rect(x, y, x + mItemWidth, y + mItemHeight);
            canvas.drawRect(cell, mToDayPaint);
            if(hasScheme && !TextUtils.isEmpty(calendar.getScheme()) &&TextUtils.equals("Y",calendar.getScheme())){
                mSchemeBasicPaint.setColor(Color.WHITE);
                canvas.drawText("班", x + mItemWidth / 2, y + mItemHeight - SizeUtils.dp2px(5), mSchemeBasicPaint);
            }
        }

        // Days outside the current month always use mOtherMonthTextPaint, so the colour set here
        // only affects current-month days.
        if (hasScheme) {
            //如果是当天
            if(calendar.isCurrentDay()){
                mSchemeTextPaint.setColor(Color.WHITE);
            }else {
                mSchemeTextPaint.setColor(0xff555555);
            }
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // The colour is reset because the shared paint may still be white from today's cell.
            mSchemeTextPaint.setColor(0xff555555);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        }

    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiplication. For example, cells of 100 by 80 give 80
        // / 5 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }
}
