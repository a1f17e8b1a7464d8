package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel_MembersInjector;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing HomeModel. The base model's injector fills the cache
 * providers, after which the schedulers field is taken from its provider. The matching factory
 * calls an injector like this one right after the constructor.
 */
public final class HomeModel_MembersInjector implements MembersInjector<HomeModel> {
  private final Provider<CacheProviders> cacheProvidersProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public HomeModel_MembersInjector(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    assert cacheProvidersProvider != null;
    this.cacheProvidersProvider = cacheProvidersProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<HomeModel> create(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new HomeModel_MembersInjector(cacheProvidersProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // A null reference stops injection at once with a NullPointerException naming the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseModel_MembersInjector.injectCacheProviders(instance, cacheProvidersProvider);
    // schedulers is assigned after the base-class fields, using a value fetched from the provider
    // on each call.
    instance.schedulers = schedulersProvider.get();
  }
}
