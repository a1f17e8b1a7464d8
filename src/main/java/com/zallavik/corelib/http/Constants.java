package com.zallavik.corelib.http;

import android.os.Build;

/**
 * Interface fields are static final, so SDK_INT is read once at initialization.
 */
public interface Constants {
    /**
     * {@link android.os.Build.VERSION#SDK_INT}
     */
    int sdkVersion = Build.VERSION.SDK_INT;
}
