/*
 * Declares a single cache mode, NO_CACHE, which setCacheMode accepts but does not store.
 */
package com.zallavik.rxeasyhttp.cache.model;

/**
 * 缓存模式：NO_CACHE 不使用缓存，每次都请求网络
 */
public enum CacheMode {
    NO_CACHE
}
