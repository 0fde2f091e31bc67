package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's cancel listener (the library is served by no registry here). */
public interface OnCancelListener {
    void onCancel();
}
