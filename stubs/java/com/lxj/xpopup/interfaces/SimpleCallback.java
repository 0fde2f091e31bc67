package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's popup callback (the library is served by no registry here): hooks that
 * do nothing until a subclass overrides them.
 */
public class SimpleCallback {
    /** The popup's views exist. */
    public void onCreated(BasePopupView popupView) {
    }

    /** The popup is about to show. */
    public void beforeShow(BasePopupView popupView) {
    }

    /** @return true when the callback handled the back key and the popup stays. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
