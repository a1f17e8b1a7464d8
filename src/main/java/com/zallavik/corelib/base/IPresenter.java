/*
 * Declares the lifecycle callbacks a presenter receives as a LifecycleObserver. Each
 * OnLifecycleEvent annotation maps one Lifecycle event to its method, and setLifecycleOwner lets
 * the view hand over its owner.
 */
package com.zallavik.corelib.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Presenter 辅助基类 {@link BasePresenter} ,用于规范 {@link BasePresenter} 的行为和功能
 *
 */
public interface IPresenter extends LifecycleObserver {

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);


    /**
     * ON_ANY makes this method run for every event, in addition to the matching specific callback
     * below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);


}
