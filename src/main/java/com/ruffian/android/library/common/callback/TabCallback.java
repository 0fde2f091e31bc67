package com.ruffian.android.library.common.callback;

/**
 * A tab hosted by a screen with bottom navigation: told when it is shown again, and asked first
 * about the back key.
 */
public interface TabCallback extends DataCallback {
    void onChangeTabEvent();

    boolean onBackPressed();
}
