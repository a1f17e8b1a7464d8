/*
 * Screen width in pixels, and scaling an int by a ratio with truncation toward zero, e.g. scale(5,
 * 1.5) = 7.
 */
package com.zallavik.corelib.util;

import android.content.Context;

/**
 * 屏幕尺寸与按比例换算.
 */
public class UIUtil {

    /**
     * 当前屏幕宽度（px）.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按比例缩放：value * ratio，取整.
     */
    public static int scale(int value, double ratio) {
        return (int) (value * ratio);
    }
}
