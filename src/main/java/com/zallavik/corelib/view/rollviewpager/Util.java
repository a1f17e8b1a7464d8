/*
 * Converts dp to pixels at the display density, rounding half up: 3dp at density 1.5 gives 5.
 */
package com.zallavik.corelib.view.rollviewpager;

import android.content.Context;

public class Util {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
