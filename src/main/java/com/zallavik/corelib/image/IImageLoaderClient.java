/*
 * Contract for putting an image into an ImageView from a URL string, from a URL with a placeholder
 * resource id, or from a resource id; ImageLoaderV4 implements it by delegation.
 */
package com.zallavik.corelib.image;

import android.content.Context;
import android.widget.ImageView;

public interface IImageLoaderClient {

    void loadImageByUrl(Context context, final String url, final ImageView target);

    void loadImageWithPlaceholder(Context context, final String url, final ImageView target, final int placeholderId);

    void loadImageById(Context context, final int resId, final ImageView target);
}
