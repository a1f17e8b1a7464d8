/*
 * Holds a view and a model for a presenter and receives lifecycle events through the IPresenter
 * callbacks. Every callback is empty except onDestroy, which tears down the model and drops both
 * references. Because the callbacks are marked CallSuper, an overriding subclass must call super,
 * and that call is what runs the onDestroy cleanup.
 */
package com.zallavik.corelib.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;

/**
 * 基类presenter,所有presenter的父类,持有view，model的引用
 * 使用lifecycle来获取生命周期事件
 */
public class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V view;
    protected M model;
    private LifecycleOwner lifecycleOwner;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @CallSuper
    @MainThread
    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @CallSuper
    @MainThread
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @CallSuper
    @MainThread
    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @CallSuper
    @MainThread
    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @CallSuper
    @MainThread
    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @CallSuper
    @MainThread
    @Override
    public void onStop(LifecycleOwner owner) {

    }

    /**
     * 在Activity/Fragment/View执行onDestroy方法时，框架会回调下面方法
     */
    @CallSuper
    @MainThread
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The null check makes a repeated onDestroy harmless: after the first run model is null,
        // so model.onDestroy() is not called again.
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        // From here on, subclass code that touches view must expect null.
        this.view = null;
    }

}
