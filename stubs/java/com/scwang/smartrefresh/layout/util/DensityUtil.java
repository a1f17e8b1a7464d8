// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.util.DensityUtil: dp to px,
// under the short names the app's code uses: static a(float) and instance b(float).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int a(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public int b(float dpValue) {
        return a(dpValue);
    }
}
