package com.ruffian.android.library.common.base.listener;

/**
 * Told whether a web page loaded or failed.
 */
public interface HtmlLoadListener {
    void onHtmlLoadSuccess();

    void onHtmlLoadError();
}
