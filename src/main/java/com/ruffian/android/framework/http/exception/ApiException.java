package com.ruffian.android.framework.http.exception;

/**
 * A failed request: an HTTP status or one of ExceptionConverter's codes, and its message.
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
