/*
 * Colours the status bar, either with a full ARGB value or with a colour plus a separate alpha.
 */
package com.zallavik.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色.
 */
public class StatusNavUtils {

    /**
     * 设置状态栏颜色（ARGB），0为全透明.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag would keep the colour from showing, and the window must draw
        // system bar backgrounds for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏颜色，透明度alpha取0~255.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // The given alpha replaces the colour's own, so color 0xFF3366CC with alpha 128 gives
        // 0x803366CC.
        setStatusBarColor(activity, (alpha << 24) | (color & 0x00FFFFFF));
    }
}
