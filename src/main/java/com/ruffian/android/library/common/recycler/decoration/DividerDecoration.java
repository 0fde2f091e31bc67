/*
 * Draws a solid line below each list row and reserves its height in each row's offsets, so the
 * line sits in the gap instead of over the row.
 */
package com.ruffian.android.library.common.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A line under each row of a list: its colour, height and left and right margins in dp.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int height;
    private int left;
    private int right;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    /**
     * Sizes are in dp and are converted to pixels here; until this is called the height is 0, so
     * no space is reserved and nothing visible is drawn.
     */
    public void setDivider(int colorRes, float heightDp, float leftDp, float rightDp) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        height = SizeUtils.dp2px(heightDp);
        left = SizeUtils.dp2px(leftDp);
        right = SizeUtils.dp2px(rightDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft() + left, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - right,
                    child.getBottom() + height, paint);
        }
    }
}
