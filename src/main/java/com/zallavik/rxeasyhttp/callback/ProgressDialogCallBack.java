package com.zallavik.rxeasyhttp.callback;

import io.reactivex.disposables.Disposable;

/**
 * 带进度框的回调：拿到请求的订阅者，关闭进度框时可以取消请求
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    protected Disposable disposed;

    public void setSubscriber(Disposable subscriber) {
        this.disposed = subscriber;
    }
}
