package com.zallavik.corelib.util;

/**
 * 设计稿尺寸到屏幕尺寸的换算.
 */
public class DensityUtil {
    // 设计稿宽度（px）
    private static final int DESIGN_WIDTH = 750;

    /**
     * 把设计稿上的尺寸按屏幕宽度等比换算，例如屏幕1080时设计稿375换算为540.
     */
    public static int scaleByScreen(int screenWidth, int designSize) {
        // Multiplies before dividing so integer division keeps precision; e.g. 101 on 1080 gives
        // 109080 / 750 = 145, with the fraction dropped.
        return designSize * screenWidth / DESIGN_WIDTH;
    }
}
