/*
 * Logs each stage of an RxJava observer and narrows errors to one abstract onError(ApiException)
 * that subclasses implement.
 */
package com.zallavik.rxeasyhttp.subsciber;

import android.content.Context;

import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.utils.HttpLog;

import io.reactivex.observers.DisposableObserver;

/**
 * 订阅者基类：记录各阶段日志，任何错误都转成 ApiException 交给 onError(ApiException)
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    public BaseSubscriber(Context context) {
    }

    @Override
    protected void onStart() {
        HttpLog.debug("-->http is onStart");
    }

    @Override
    public void onNext(T t) {
        HttpLog.debug("-->http is onNext");
    }

    @Override
    public void onError(Throwable e) {
        HttpLog.error("-->http is onError: " + e);
        // handleException keeps an ApiException as is and wraps anything else, so subclasses
        // receive every failure in one type.
        onError(ApiException.handleException(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
        HttpLog.debug("-->http is onComplete");
    }
}
