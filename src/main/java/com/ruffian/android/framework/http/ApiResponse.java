package com.ruffian.android.framework.http;

/**
 * The server's answer: {code, message, data}. Code 200 is success; HttpResult hands any other
 * code to the callback's onError.
 */
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
