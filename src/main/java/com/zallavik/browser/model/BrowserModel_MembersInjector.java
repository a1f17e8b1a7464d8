/*
 * Fills BrowserModel's injected fields after construction. The cache providers go through
 * BaseModel's own injector, and the schedulers field is assigned directly from its provider. Both
 * providers are fixed at construction and checked only by assert statements, which do nothing
 * unless assertions are enabled.
 */
package com.zallavik.browser.model;

import com.zallavik.corelib.base.BaseModel_MembersInjector;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserModel_MembersInjector implements MembersInjector<BrowserModel> {
  private final Provider<CacheProviders> cacheProvidersProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public BrowserModel_MembersInjector(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    assert cacheProvidersProvider != null;
    this.cacheProvidersProvider = cacheProvidersProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BrowserModel> create(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new BrowserModel_MembersInjector(cacheProvidersProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(BrowserModel instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseModel_MembersInjector.injectCacheProviders(instance, cacheProvidersProvider);
    // get() runs on every injection, so whether instances share one SchedulerProvider depends on
    // that provider's scope.
    instance.schedulers = schedulersProvider.get();
  }
}
