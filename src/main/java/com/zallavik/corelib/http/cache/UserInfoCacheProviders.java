package com.zallavik.corelib.http.cache;

/**
 * Declares no methods; CacheProviders passes this class to rxCache.using.
 */
public interface UserInfoCacheProviders {
}
