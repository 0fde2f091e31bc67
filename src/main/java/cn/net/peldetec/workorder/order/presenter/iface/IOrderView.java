package cn.net.peldetec.workorder.order.presenter.iface;

import com.ruffian.android.library.common.callback.TabCallback;

/**
 * The work-order tab, which shows the customer page.
 */
public interface IOrderView extends TabCallback {
}
