/*
 * Exposes the device's Android API level, read once at interface initialization.
 */
package com.zallavik.corelib.http;

import android.os.Build;

public interface Constants {
    /**
     * {@link android.os.Build.VERSION#SDK_INT}
     */
    int sdkVersion = Build.VERSION.SDK_INT;
}
