package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's centred popup (the library is served by no registry here). */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
