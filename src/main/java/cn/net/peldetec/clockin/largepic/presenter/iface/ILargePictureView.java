/*
 * View contract for the large-picture screen: data callbacks plus back.
 */
package cn.net.peldetec.clockin.largepic.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;

public interface ILargePictureView extends DataCallback {
    void onClickBackEvent();
}
