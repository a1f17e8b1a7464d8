/*
 * Fills the cacheProviders and schedulers fields of a BaseModel from two providers under the
 * MembersInjector contract. injectMembers casts its untyped argument and hands it to injectModel,
 * which asks each provider for a value on every call. The static injectCacheProviders sets only
 * the cache field.
 */
package com.zallavik.corelib.base;

import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.base.BaseServiceManager;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseModel_MembersInjector<S extends BaseServiceManager> implements MembersInjector {

    private Provider<CacheProviders> cacheProvidersProvider;
    private Provider<SchedulerProvider> schedulersProvider;

    public BaseModel_MembersInjector(Provider<CacheProviders> cacheProvidersProvider, Provider<SchedulerProvider> schedulersProvider) {
        this.cacheProvidersProvider = cacheProvidersProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The unchecked cast means any argument other than a BaseModel fails here with a
        // ClassCastException.
        injectModel((BaseModel<S>) instance);
    }

    public void injectModel(BaseModel<S> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.cacheProviders = cacheProvidersProvider.get();
            instance.schedulers = schedulersProvider.get();
        }
    }

    /**
     * Sets only cacheProviders; schedulers keeps whatever value it already had.
     */
    public static <S extends BaseServiceManager> void injectCacheProviders(BaseModel<S> instance, Provider<CacheProviders> cacheProviderProvider) {
        instance.cacheProviders = cacheProviderProvider.get();
    }
}
