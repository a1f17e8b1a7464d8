/*
 * Gives every failure the one checked type that callbacks receive. handleException returns an
 * ApiException unchanged and wraps anything else, copying its message and keeping it as the cause.
 */
package com.zallavik.rxeasyhttp.exception;

/**
 * 请求失败（无网络、超时、连接失败、HTTP 状态码非 2xx、请求无法构建）时交给 onError 的异常
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ApiException handleException(Throwable e) {
        return e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), e);
    }
}
