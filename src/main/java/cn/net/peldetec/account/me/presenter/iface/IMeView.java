/*
 * Declares the personal-centre click handlers and the logout result on top of the tab callback.
 */
package cn.net.peldetec.account.me.presenter.iface;

import com.ruffian.android.library.common.callback.TabCallback;

/**
 * 我的页面 view
 */
public interface IMeView extends TabCallback {
    void onUpdateClickEvent();

    void onShareClickEvent();

    void logOutSuccess();

    void onLogOutClickEvent();

    void onClickPrivacyEvent();

    void onClickPactEvent();

    void onClickCheckEvent();
    void onClickRowWorksEvent();
}
