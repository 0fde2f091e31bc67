package com.ruffian.android.library.common.base.html;

import com.ruffian.android.library.common.callback.DataCallback;

/**
 * The common web screen as its presenter and layout see it.
 */
public interface HtmlCommonView extends DataCallback {
    void onClickBackEvent();

    void onLoadingShown();

    void onLoadingHidden();

    /** The network changed: 3 means it was lost. */
    void onStatusChange(int status);

    void onCallIdReceived(String callId);
}
