/*
 * Reads the status bar height from the system's dimension resource.
 */
package com.zallavik.statusbar;

import android.content.Context;

/**
 * 屏幕相关尺寸.
 */
public class ScreenUtils {

    /**
     * 状态栏高度（px），取系统dimen status_bar_height，取不到时为0.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why the fallback is 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
