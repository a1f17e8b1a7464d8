package com.zallavik.corelib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

/**
 * 系统信息：接口与网页使用的User-Agent.
 */
public class SystemInfoUtil {

    /**
     * 接口User-Agent前缀，例如"sample/1.2(Android;Android 9;Scale/2.00)".
     */
    public static String getSystemInfo(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "sample/" + versionName + "(Android;Android " + Build.VERSION.RELEASE + ";Scale/2.00)";
    }

    /**
     * WebView的User-Agent：系统默认UA加上应用信息.
     */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context) + " " + getSystemInfo(context);
    }
}
