/*
 * Turns onStart and onComplete into no-ops that subclasses may still override.
 */
package com.zallavik.rxeasyhttp.callback;

/**
 * 只需实现 onError 和 onSuccess 的回调
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
