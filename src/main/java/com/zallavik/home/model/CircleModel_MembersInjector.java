package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel_MembersInjector;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Completes a constructed CircleModel by setting its injected fields. Cache providers are
 * delegated to the base model's injector, and schedulers is assigned directly from its provider.
 * Both providers are captured once in the constructor and queried on each injectMembers call.
 */
public final class CircleModel_MembersInjector implements MembersInjector<CircleModel> {
  private final Provider<CacheProviders> cacheProvidersProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public CircleModel_MembersInjector(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    assert cacheProvidersProvider != null;
    this.cacheProvidersProvider = cacheProvidersProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CircleModel> create(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new CircleModel_MembersInjector(cacheProvidersProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(CircleModel instance) {
    // Passing null fails immediately with a NullPointerException and a readable message, before
    // any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base model are handled first by the shared base injector, then this
    // class's own field.
    BaseModel_MembersInjector.injectCacheProviders(instance, cacheProvidersProvider);
    instance.schedulers = schedulersProvider.get();
  }
}
