/*
 * Declares the four hooks a request reports through: start, complete, an error as ApiException,
 * and success with the result.
 */
package com.zallavik.rxeasyhttp.callback;

import com.zallavik.rxeasyhttp.exception.ApiException;

/**
 * 请求回调，全部在主线程调用
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onComplete();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
