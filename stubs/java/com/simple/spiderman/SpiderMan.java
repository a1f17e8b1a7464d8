// Stand-in for SpiderMan 1.0.x (com.simple.spiderman.SpiderMan), the on-device crash viewer: init
// installs an uncaught-exception handler that hands each crash, with its message, to the
// OnCrashListener and then to the handler that was there before.
package com.simple.spiderman;

import android.content.Context;

public class SpiderMan implements Thread.UncaughtExceptionHandler {
    private static final SpiderMan INSTANCE = new SpiderMan();

    private boolean installed;
    private Thread.UncaughtExceptionHandler previousHandler;
    private OnCrashListener listener;

    public static SpiderMan getInstance() {
        return INSTANCE;
    }

    /** 每个进程只装一次：之后装上的处理器（如 Bugly）会把崩溃转回这里 */
    public Builder init(Context context) {
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return new Builder();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (listener != null) {
            listener.onCrash(thread, e, new CrashModel(e));
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        } else {
            e.printStackTrace();
        }
    }

    public interface OnCrashListener {
        void onCrash(Thread thread, Throwable ex, CrashModel model);
    }

    public class Builder {
        /**
         * 崩溃详情页的开关；此替身没有详情页，崩溃总是交回原来的处理器
         */
        public Builder setEnable(boolean enable) {
            return this;
        }

        /** 详情页是否显示崩溃信息；同上，此替身没有详情页 */
        public Builder showCrashMessage(boolean show) {
            return this;
        }

        public Builder setOnCrashListener(OnCrashListener onCrashListener) {
            listener = onCrashListener;
            return this;
        }
    }
}
