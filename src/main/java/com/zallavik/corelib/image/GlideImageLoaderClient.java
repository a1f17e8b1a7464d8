/*
 * Implements IImageLoaderClient with Glide: each method starts a request through
 * GlideApp.with(context), sets a disk cache strategy and draws into the given ImageView.
 */
package com.zallavik.corelib.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide图片加载实现类
 */
public class GlideImageLoaderClient implements IImageLoaderClient {

    private long lastRequestTime = 0L;
    private long requestCount = 0L;
    private boolean debugEnabled = false;

    @Override
    public void loadImageByUrl(Context context, String url, ImageView imageView) {
        // AUTOMATIC lets Glide decide for each source what data, if any, to keep on disk.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * crossFade(200) fades the new image in over 200 ms.
     */
    @Override
    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderId) {
        // placeholderId is a drawable resource shown both while loading and as the fallback.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(new DrawableTransitionOptions().crossFade(200)).placeholder(placeholderId).fallback(placeholderId).into(imageView);
    }

    @Override
    public void loadImageById(Context context, int resId, ImageView imageView) {
        // NONE keeps nothing on disk, so the resource is decoded again whenever it misses the
        // memory cache.
        GlideApp.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
