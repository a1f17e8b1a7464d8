/*
 * Reports network availability by passing the context straight to the HTTP library's Utils.
 */
package com.zallavik.corelib.util;

import android.content.Context;

import com.zallavik.rxeasyhttp.utils.Utils;

/**
 * 网络状态.
 */
public class NetUtil {

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }
}
