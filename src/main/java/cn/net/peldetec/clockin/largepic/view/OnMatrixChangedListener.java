package cn.net.peldetec.clockin.largepic.view;

import android.graphics.RectF;

/**
 * Callback when the matrix changes.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
