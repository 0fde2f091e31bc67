package cn.net.peldetec.clockin.largepic.view;

import android.widget.ImageView;

/**
 * Callback when the user tapped outside of the photo
 */
public interface OnOutsidePhotoTapListener {
    /**
     * Receives only the view and no tap coordinates, unlike OnPhotoTapListener.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
