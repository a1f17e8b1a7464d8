/*
 * Calls CacheModule.createRxCache on every get, so each call builds a new RxCache over the same
 * directory. A null result is rejected with a NullPointerException.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

public final class CacheModule_ProvideRxCacheFactory implements Factory {

    private final CacheModule module;

    public CacheModule_ProvideRxCacheFactory(CacheModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideRxCache();
    }

    public RxCache provideRxCache() {
        return Preconditions.checkNotNull(module.createRxCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that binds the factory to one module.
     */
    public static Factory<RxCache> create(CacheModule module) {
        return new CacheModule_ProvideRxCacheFactory(module);
    }
}
