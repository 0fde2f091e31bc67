package cn.net.peldetec.account.me.presenter.iface;

import com.ruffian.android.library.common.core.IDataReceiver;
import com.ruffian.android.library.common.view.IFragmentView;

/**
 * 我的页面 view
 */
public interface IMeView extends IFragmentView, IDataReceiver {
    void onUpdateClickEvent();

    void onShareClickEvent();

    /**
     * MePresenter never calls this; the fragment calls it after the user confirms logout.
     */
    void logOutSuccess();

    void onLogOutClickEvent();

    void onClickPrivacyEvent();

    void onClickPachEvent();

    void onClickCheckEvent();
    void onClickRowWorksEvent();
}
