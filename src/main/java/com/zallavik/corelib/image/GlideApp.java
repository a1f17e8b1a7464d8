package com.zallavik.corelib.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide的Api管理类
 *
 */
public final class GlideApp {
    /**
     * Returns the GlideRequests for the given context.
     *
     * @param context The context to get a RequestManager for.
     * @return A GlideRequests for the given context.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
