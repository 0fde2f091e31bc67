package cn.net.peldetec.clockin.largepic.view;

import android.widget.ImageView;

/**
 * Differs from OnViewTapListener by passing an ImageView rather than any View.
 */
public interface OnPhotoTapListener {

    /**
     * Callback when the user taps on the photo.
     * @param view - View the user tapped.
     * @param x - x position of the tap.
     * @param y - y position of the tap.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
