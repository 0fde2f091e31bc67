package com.ruffian.android.framework.http;

/**
 * A request's result. An interface, so that HttpResult reads T from the callback's generic
 * interface and parses the answer into it.
 */
public interface HttpCallback<T> {
    void onSuccess(T value);

    void onError(int code, String message);

    void onCancel();
}
