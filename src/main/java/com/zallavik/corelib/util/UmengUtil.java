/*
 * Sends page, event and error notices to LogUtil under one tag instead of a statistics SDK.
 * Lifecycle and event calls log at debug level; errors log at info level. The constants are event
 * ids for the three bottom tabs.
 */
package com.zallavik.corelib.util;

import android.content.Context;

/**
 * 统计：页面、事件和错误上报（本构建不含统计SDK，写入日志）.
 */
public class UmengUtil {
    private static final String TAG = "Umeng";

    public static final String EVENT_TAB_HOME = "tab_home";
    public static final String EVENT_TAB_CIRCLE = "tab_circle";
    public static final String EVENT_TAB_MY = "tab_my";

    public static void onResume(Context context) {
        LogUtil.logDebugTagged(TAG, "onResume " + name(context));
    }

    public static void onPause(Context context) {
        LogUtil.logDebugTagged(TAG, "onPause " + name(context));
    }

    /**
     * Logs as "onPageStart", and onPagePause as "onPageEnd", though the method names say resume
     * and pause.
     */
    public static void onPageResume(Context context) {
        LogUtil.logDebugTagged(TAG, "onPageStart " + name(context));
    }

    public static void onPagePause(Context context) {
        LogUtil.logDebugTagged(TAG, "onPageEnd " + name(context));
    }

    public static void onEvent(Context context, String eventId) {
        LogUtil.logDebugTagged(TAG, "onEvent " + eventId);
    }

    public static void reportError(Context context, Throwable throwable) {
        LogUtil.logInfo(TAG, "reportError " + throwable);
    }

    public static void reportError(Context context, String error) {
        LogUtil.logInfo(TAG, "reportError " + error);
    }

    private static String name(Context context) {
        // Gives the class's simple name, e.g. a MainActivity context logs "onResume MainActivity";
        // a null context gives "null".
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
