/*
 * Sets the InviterModel fields that its constructor leaves unset. The cache providers are passed
 * through BaseModel's own injector, and the schedulers field is read from its Provider each time a
 * model is injected.
 */
package com.zallavik.account.model;

import com.zallavik.corelib.base.BaseModel_MembersInjector;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviterModel_MembersInjector implements MembersInjector<InviterModel> {
  private final Provider<CacheProviders> cacheProvidersProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public InviterModel_MembersInjector(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    assert cacheProvidersProvider != null;
    this.cacheProvidersProvider = cacheProvidersProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<InviterModel> create(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new InviterModel_MembersInjector(cacheProvidersProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(InviterModel instance) {
    // A null target fails at once with NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class helper sets the cache providers first, and schedulers is assigned after it,
    // so both are set before the factory returns the model.
    BaseModel_MembersInjector.injectCacheProviders(instance, cacheProvidersProvider);
    instance.schedulers = schedulersProvider.get();
  }
}
