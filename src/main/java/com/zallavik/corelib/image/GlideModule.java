/*
 * Glide app module that replaces defaults with a 512 MiB disk cache, named from a string resource
 * and preferring external cache storage. It also sets a 20 MiB LRU memory cache and ARGB_8888 as
 * the default decode format.
 */
package com.zallavik.corelib.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.zallavik.corelib.R;

/**
 * 功能描述: glide的Module实现, 用于配置不同于默认的一些选项
 */
public final class GlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Do nothing.
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, getDiskCacheName(context), diskCacheSize()))
                .setMemoryCache(new LruResourceCache(memoryCacheSize()))
                .setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    private int memoryCacheSize() {
        // 1024*1024*20 = 20,971,520 bytes.
        return 1024 * 1024 * 20;  // 20m
    }

    private int diskCacheSize() {
        // 1024*1024*512 = 536,870,912 bytes, which fits in an int; 2048 MiB would overflow int.
        return 1024 * 1024 * 512; // 512m
    }

    private String getDiskCacheName(Context context) {
        return context.getString(R.string.qems_base_core_lib_name);
    }

}
