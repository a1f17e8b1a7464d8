/*
 * Obtains a UserInfoCacheProviders implementation from the given RxCache at construction and keeps
 * it privately.
 */
package com.zallavik.corelib.http.cache;

import io.rx_cache2.internal.RxCache;

/**
 * <pre>
 *     desc   : 缓存管理
 * </pre>
 */
public class CacheProviders {

    private UserInfoCacheProviders userInfoCacheProviders;

    public CacheProviders(RxCache rxCache) {
        this.userInfoCacheProviders = rxCache.using(UserInfoCacheProviders.class);
    }
}
