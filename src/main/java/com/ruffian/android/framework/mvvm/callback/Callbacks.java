/*
 * SuccessCallback carries only the value; FullCallback extends it with a cancel call and an
 * error's code and message.
 */
package com.ruffian.android.framework.mvvm.callback;

/**
 * What a model tells its presenter.
 */
public interface Callbacks {
    interface SuccessCallback<T> {
        void onSuccess(T value);
    }

    interface FullCallback<T> extends SuccessCallback<T> {
        void onCancel();

        void onError(int code, String message);
    }
}
