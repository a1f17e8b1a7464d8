/*
 * Extends CallBack with a setSubscriber hook whose empty body leaves it to subclasses to keep the
 * Disposable.
 */
package com.zallavik.rxeasyhttp.callback;

import io.reactivex.disposables.Disposable;

/**
 * 带进度框的回调：CallBackSubsciber 会交给它请求的订阅者；应用里没有这种回调，订阅者不保存
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    public void setSubscriber(Disposable subscriber) {
    }
}
