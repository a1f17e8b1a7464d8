/*
 * Immutable carrier of a response's status code, status text and body.
 */
package com.zallavik.rxeasyhttp.model;

/**
 * 响应包装：code/msg 是 HTTP 状态码和状态信息，data 是完整的响应体（调用方自己解析）
 */
public class ApiResult<T> {
    private final int code;
    private final String msg;
    private final T data;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        // The range is half open: 200 and 204 pass, 299 is the last code accepted, and 300 or 304
        // fail.
        return code >= 200 && code < 300;
    }
}
