/*
 * Replaces any upstream error with an error Observable that carries the failure as an
 * ApiException, so downstream handlers see only that type. An ApiException passes through
 * unchanged.
 */
package com.zallavik.rxeasyhttp.func;

import com.zallavik.rxeasyhttp.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 把任何错误转成 ApiException
 */
public class HttpResponseFunc<T> implements Function<Throwable, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.error(ApiException.handleException(throwable));
    }
}
