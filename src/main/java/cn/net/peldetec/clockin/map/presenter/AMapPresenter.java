package cn.net.peldetec.clockin.map.presenter;

import cn.net.peldetec.clockin.map.presenter.iface.IAmapView;

import com.ruffian.android.framework.mvvm.presenter.BasePresenter;

/**
 * The map screen's presenter: the screen draws what it is handed, so there is nothing to fetch.
 */
public class AMapPresenter extends BasePresenter<IAmapView> {
}
