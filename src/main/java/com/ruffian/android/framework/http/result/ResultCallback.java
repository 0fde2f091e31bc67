/*
 * The three outcomes of a request: raw response text, an error code and message, or cancellation.
 */
package com.ruffian.android.framework.http.result;

public interface ResultCallback {

    void onSuccess(String response);

    void onError(int code, String msg);

    void onCancel();
}
