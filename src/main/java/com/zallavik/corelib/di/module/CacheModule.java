/*
 * Builds an RxCache that persists to the given directory and serializes values with Gson through
 * GsonSpeaker.
 */
package com.zallavik.corelib.di.module;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;

/**
 * Title Cache注入
 */
public class CacheModule {

    /**
     * Directory passed to persistence on each createRxCache call.
     */
    private final File cacheDir;

    public CacheModule(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    RxCache createRxCache() {
        return new RxCache.Builder().persistence(cacheDir, new GsonSpeaker());
    }

}
