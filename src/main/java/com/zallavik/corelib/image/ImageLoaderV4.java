/*
 * Process-wide singleton, created on first use, that implements IImageLoaderClient by forwarding
 * each call to a GlideImageLoaderClient built in the private constructor. Every method skips the
 * call when the delegate is null.
 */
package com.zallavik.corelib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Glide图片加载工具类
 */
public class ImageLoaderV4 implements IImageLoaderClient {
    /**
     * volatile is needed for the double-checked locking in getInstance; without it another thread
     * could see a partly constructed object.
     */
    private static volatile ImageLoaderV4 instance = null;
    private IImageLoaderClient loader;

    private ImageLoaderV4() {
        loader = new GlideImageLoaderClient();
    }


    /**
     * 初始化ImageLoaderV4
     */
    public static ImageLoaderV4 getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ImageLoaderV4.class) {
                if (instance == null) {
                    instance = new ImageLoaderV4();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImageByUrl(Context context, String url, ImageView target) {
        if (loader != null) {
            loader.loadImageByUrl(context, url, target);
        }
    }

    @Override
    public void loadImageWithPlaceholder(Context context, String url, ImageView target, int placeholderId) {
        if (loader != null) {
            loader.loadImageWithPlaceholder(context, url, target, placeholderId);
        }
    }

    @Override
    public void loadImageById(Context context, int resId, ImageView target) {
        if (loader != null) {
            loader.loadImageById(context, resId, target);
        }
    }

}
