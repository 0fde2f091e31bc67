/*
 * Maps a request failure to an ApiException with a negative code from its own constants, so these
 * codes cannot clash with HTTP statuses. An ApiException passes through unchanged, and any other
 * throwable is kept as the cause.
 */
package com.ruffian.android.framework.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns whatever a request threw into an ApiException, which HttpObserver expects.
 */
public class ExceptionConverter {
    public static final int UNKNOWN = -1000000;
    public static final int PARSE_ERROR = -1000001;
    public static final int NETWORK_ERROR = -1000002;
    public static final int TIMEOUT = -1000003;

    public static ApiException convert(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // Order matters: SocketTimeoutException, ConnectException and UnknownHostException are all
        // IOExceptions, so they are tested before the general IOException case.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT, "网络连接超时", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "解析错误", e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络错误", e);
        }
        return new ApiException(UNKNOWN, "未知错误", e);
    }
}
