/*
 * Static logging front end that tags each message with the calling class's simple name, method and
 * line number. It sends the message to sCustomLogger when one is set, otherwise to
 * android.util.Log. Each public level method checks its own switch first, and both error and
 * logException are governed by isError. The caller is found at a fixed stack depth, so these
 * methods must be called directly from the code being logged; calling them through another helper
 * would tag the helper instead.
 */
package com.zallavik.rxeasyhttp.utils;

import android.text.TextUtils;
import android.util.Log;

public class HttpLog {

    public interface CustomLogger {
        void debug(String tag, String msg);
        void error(String tag, String msg);
        void info(String tag, String msg);
        void debugWithThrowable(String tag, String msg, Throwable tr);
        void errorWithThrowable(String tag, String msg, Throwable tr);
    }

    public static CustomLogger sCustomLogger;
    public static String sTagPrefix = "RxEasyHttp_";
    public static boolean isDebug = true;
    public static boolean isError = true;
     public static boolean isInfo = true;
    public static boolean isWarn = true;
     public static boolean isVerbose = true;
     public static boolean isLoggable = true;

    private static String generateTag(StackTraceElement caller) {
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        if(!TextUtils.isEmpty(sTagPrefix)) {
            tag = sTagPrefix + ":" + tag  ;
        }
        return tag;
    }

    public static void debug(String content) {
        if(!isDebug) {
            return;
        }
        final String tag = generateTag(getCallerElement());
        if(sCustomLogger != null) {
            sCustomLogger.debug(tag, content);
        } else {
            Log.d(tag, content);
        }
    }

    /**
     * Index 4 assumes a fixed number of frames above the real caller: those of the stack read,
     * this method and one level method. Adding any layer in between shifts which frame is picked.
     */
    public static StackTraceElement getCallerElement() {
        return  Thread.currentThread().getStackTrace()[4];
    }

    public static void error(String content) {
        if(!isError) {
            return;
        }
        final String tag = generateTag(getCallerElement()) ;
        if(sCustomLogger != null) {
            sCustomLogger.error(tag, content);
        } else {
            Log.e(tag, content);
        }
    }

    public static void logException(Exception exception) {
        if(!isError) {
            return;
        }
        final String tag = generateTag(getCallerElement());
        if(sCustomLogger != null) {
            sCustomLogger.errorWithThrowable(tag, exception.getMessage(), exception);
        } else {
            Log.e(tag, exception.getMessage(), exception);
        }
    }

    public static void info(String content) {
        if(!isInfo) {
            return;
        }
        final String tag = generateTag(getCallerElement());
        if(sCustomLogger != null) {
            sCustomLogger.info(tag, content);
        } else {
            Log.i(tag, content);
        }
    }

     public static void infoWithThrowable(String content,Throwable tr) {
        if(!isInfo) {
            return;
        }
        final String tag = generateTag(getCallerElement());
        if(sCustomLogger != null) {
            // CustomLogger has no info method taking a Throwable, so the stack trace is appended
            // to the message text after a newline.
            sCustomLogger.info(tag, content + '\n' + Log.getStackTraceString(tr));
        } else {
            Log.i(tag, content, tr);
        }
    }

}
