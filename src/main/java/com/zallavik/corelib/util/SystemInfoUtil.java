/*
 * Builds the User-Agent strings: the app part comes from Session, and the WebView part is the
 * system default UA followed by that app part.
 */
package com.zallavik.corelib.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * 系统信息：接口与网页使用的User-Agent.
 */
public class SystemInfoUtil {

    /**
     * 接口User-Agent前缀，例如"sample/1.2(Android;Android 9;Scale/2.00)"，即Session启动时生成的那个.
     */
    public static String getSystemInfo(Context context) {
        return Session.getInstance().getUserAgent();
    }

    /**
     * WebView的User-Agent：系统默认UA加上应用信息.
     */
    public static String getUserAgent(Context context) {
        // Joined with one space: a default UA X and app part Y give "X Y".
        return WebSettings.getDefaultUserAgent(context) + " " + getSystemInfo(context);
    }
}
