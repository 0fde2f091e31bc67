package cn.net.peldetec.clockin.largepic.view;

/**
 * Same parameters as OnGestureListener.onScale, but public, so code outside the package can
 * listen.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     * @param scaleFactor the scale factor
     * @param focusX focal x
     * @param focusY focal y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
