package cn.net.peldetec.clockin.largepic.view;

import android.view.MotionEvent;

/**
 * Callback when a fling event occurs.
 */
public interface OnSingleFlingListener {

    /**
     * @param e1 – The first down motion event that started the fling.
     * @param e2 – The move motion event that triggered the current onFling.
     * @param velocityX – The velocity of this fling along the x axis.
     * @param velocityY – The velocity of this fling along the y axis.
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
