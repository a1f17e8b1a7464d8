/*
 * Loads a URL into an ImageView through the shared ImageLoaderV4 instance, passing the placeholder
 * id on unchanged.
 */
package com.zallavik.corelib.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.zallavik.corelib.image.ImageLoaderV4;

/**
 * 图片加载，placeholder为0时不显示占位图.
 */
public class BaseGlideUtil {

    public static void loadImage(Context context, String url, ImageView target, int placeholder) {
        ImageLoaderV4.getInstance().loadImageWithPlaceholder(context, url, target, placeholder);
    }
}
