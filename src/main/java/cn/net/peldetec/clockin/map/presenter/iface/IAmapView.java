package cn.net.peldetec.clockin.map.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;

/**
 * The map of the department's clock-in ranges.
 */
public interface IAmapView extends DataCallback {
    void onClickBackEvent();
}
