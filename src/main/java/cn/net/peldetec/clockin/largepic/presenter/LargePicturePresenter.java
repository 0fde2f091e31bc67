/*
 * Presenter for the large-picture screen that only ties BasePresenter to ILargePictureView.
 */
package cn.net.peldetec.clockin.largepic.presenter;

import cn.net.peldetec.clockin.largepic.presenter.iface.ILargePictureView;

import com.ruffian.android.framework.mvvm.presenter.BasePresenter;

public class LargePicturePresenter extends BasePresenter<ILargePictureView> {
}
