/*
 * Presenter for the file preview screen; it adds nothing to BasePresenter for IAnnexPreView.
 */
package cn.net.peldetec.workbench.common.presenter;

import cn.net.peldetec.workbench.common.presenter.iface.IAnnexPreView;

import com.ruffian.android.framework.mvvm.presenter.BasePresenter;

public class AnnexPrePresenter extends BasePresenter<IAnnexPreView> {
}
