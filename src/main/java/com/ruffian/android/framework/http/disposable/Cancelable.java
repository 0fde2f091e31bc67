package com.ruffian.android.framework.http.disposable;

/**
 * A request that can be cancelled.
 */
public interface Cancelable {
    boolean isCanceled();

    void cancel();
}
