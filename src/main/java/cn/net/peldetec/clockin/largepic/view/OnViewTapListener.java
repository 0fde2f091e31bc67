package cn.net.peldetec.clockin.largepic.view;

import android.view.View;

/**
 * callback for when a tap on the view is detected
 */
public interface OnViewTapListener {

    /**
     * @param view the view being tapped
     * @param x where on the screen the tap is (pixels)
     * @param y where on the screen the tap is (pixels)
     */
    void onViewTap(View view, float x, float y);

}
