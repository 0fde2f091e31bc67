package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's confirm listener (the library is served by no registry here). */
public interface OnConfirmListener {
    void onConfirm();
}
