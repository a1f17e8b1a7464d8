/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequest objects and
 * its stored default options are GlideOptions. as() creates the GlideRequest directly. The typed
 * shortcuts (asBitmap, asGif, asDrawable and both load overloads) call the superclass and narrow
 * its result with an unchecked cast. Those casts hold only because the superclass builds these
 * requests through the overridden as(). setRequestOptions copies plain RequestOptions into a new
 * GlideOptions before storing them.
 */
package com.zallavik.corelib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 请求管理器扩展类
 */
public class GlideRequests extends RequestManager {

    /**
     * Passes the arguments straight to RequestManager; this class keeps no state of its own.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creates the project's GlideRequest subclass instead of a plain RequestBuilder, using the
     * inherited glide and context fields and this manager as the owner.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Unchecked cast: it succeeds because super.asBitmap() gets its builder from the
        // overridden as() above.
        return (GlideRequest) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@DrawableRes
                                       @Nullable
                                       @RawRes
                                               Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Only this instanceof test picks the branch, so an instance of any GlideOptions subclass
        // is stored unchanged.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // 非 GlideOptions 时先转换为 GlideOptions
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
