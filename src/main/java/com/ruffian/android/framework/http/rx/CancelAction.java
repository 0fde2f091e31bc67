/*
 * An RxJava Action that calls cancel on the given Cancelable when run, and does nothing if it is
 * null. HttpObservable runs it on disposal.
 */
package com.ruffian.android.framework.http.rx;

import com.ruffian.android.framework.http.disposable.Cancelable;

import io.reactivex.functions.Action;

public class CancelAction implements Action {

    private Cancelable disposable;

    public CancelAction(Cancelable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void run() throws Exception {
        if (null != disposable) {
            disposable.cancel();
        }
    }
}
