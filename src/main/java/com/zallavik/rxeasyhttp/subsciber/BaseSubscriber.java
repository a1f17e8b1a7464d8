package com.zallavik.rxeasyhttp.subsciber;

import android.content.Context;

import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.utils.HttpLog;
import com.zallavik.rxeasyhttp.utils.Utils;

import io.reactivex.observers.DisposableObserver;

/**
 * 订阅者基类：开始时检查网络，任何错误都转成 ApiException 交给 onError(ApiException)
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    private final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    protected void onStart() {
        HttpLog.debug("-->http is onStart");
        if (context != null && !Utils.isNetworkAvailable(context)) {
            dispose();
            onError(new ApiException("无网络", null));
        }
    }

    @Override
    public void onNext(T t) {
        HttpLog.debug("-->http is onNext");
    }

    @Override
    public void onError(Throwable e) {
        HttpLog.error("-->http is onError: " + e);
        onError(ApiException.handleException(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
        HttpLog.debug("-->http is onComplete");
    }
}
