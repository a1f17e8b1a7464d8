/*
 * Holds the service manager passed to the constructor plus two field-injected helpers; those
 * fields are filled only after the constructor returns, so the constructor cannot use them.
 */
package com.zallavik.corelib.base;

import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.base.BaseServiceManager;
import com.zallavik.corelib.http.cache.CacheProviders;

import javax.inject.Inject;

/**
 * 基类model，持有网络服务管理、缓存和线程调度
 */
public class BaseModel<S extends BaseServiceManager> implements IModel {

    protected S serviceManager;

    @Inject
    CacheProviders cacheProviders;

    @Inject
    public SchedulerProvider schedulers;

    public BaseModel(S serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public void onDestroy() {
        // From here on serviceManager is null, so subclasses must not call through it.
        serviceManager = null;
    }
}
