/*
 * Short-toast helper; each getInstance call makes a new object holding only the application
 * context, so no activity is kept alive.
 */
package com.zallavik.corelib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时Toast提示.
 */
public class ToastUtil {
    private Context context;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void show(String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
