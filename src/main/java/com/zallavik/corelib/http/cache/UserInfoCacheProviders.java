/*
 * Declares no methods; CacheProviders passes it to RxCache.using to get an implementation.
 */
package com.zallavik.corelib.http.cache;

public interface UserInfoCacheProviders {
}
