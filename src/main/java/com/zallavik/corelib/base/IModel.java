package com.zallavik.corelib.base;

/**
 * BasePresenter.onDestroy calls this just before it drops its model reference.
 */
public interface IModel {
    /**
     * 当前 {@link IPresenter} 内将 {@link IModel} 置空的时候回调
     */
    void onDestroy();
}
