/*
 * Dagger Factory that produces CacheProviders from the RxCache its provider supplies.
 */
package com.zallavik.corelib.http.cache;

import dagger.internal.Factory;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

public final class CacheProviders_Factory implements Factory<CacheProviders> {
  private final Provider<RxCache> rxCacheProvider;

  public CacheProviders_Factory(Provider<RxCache> rxCacheProvider) {
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
  }

  @Override
  public CacheProviders get() {
    // Every get() builds a fresh CacheProviders, so RxCache.using runs again for each instance.
    return new CacheProviders(rxCacheProvider.get());
  }

  public static Factory<CacheProviders> create(Provider<RxCache> rxCacheProvider) {
    return new CacheProviders_Factory(rxCacheProvider);
  }
}
