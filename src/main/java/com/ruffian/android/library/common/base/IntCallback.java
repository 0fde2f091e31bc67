/*
 * Callback that hands a single int result back to its caller.
 */
package com.ruffian.android.library.common.base;

/**
 * int 结果回调
 */
public interface IntCallback {
    void onResult(int value);
}
