/*
 * Fills the injectable fields of a CircleContainModel that already exists. The base model's own
 * injector sets the cache providers, and the schedulers field is then assigned from its provider.
 * It is meant to run after the constructor, as a factory's get does.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel_MembersInjector;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.cache.CacheProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleContainModel_MembersInjector
    implements MembersInjector<CircleContainModel> {
  private final Provider<CacheProviders> cacheProvidersProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public CircleContainModel_MembersInjector(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    assert cacheProvidersProvider != null;
    this.cacheProvidersProvider = cacheProvidersProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CircleContainModel> create(
      Provider<CacheProviders> cacheProvidersProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new CircleContainModel_MembersInjector(cacheProvidersProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(CircleContainModel instance) {
    // A null instance is rejected up front with a NullPointerException that carries an explicit
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseModel_MembersInjector.injectCacheProviders(instance, cacheProvidersProvider);
    // Runs after the base-class step; schedulers is read from its provider again on every
    // injection.
    instance.schedulers = schedulersProvider.get();
  }
}
