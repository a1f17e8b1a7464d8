/*
 * Thin wrappers over XLog that log at info or debug level, joining an optional tag and the message
 * as "tag:message".
 */
package com.zallavik.corelib.util;

import com.elvishew.xlog.XLog;

/*
输出日志
 */
public class LogUtil {
    public static void logInfo(String tag, String message) {
        XLog.i(tag + ":" + message);
    }

    public static void logDebug(String message) {
        XLog.d(message);
    }

    public static void logDebugTagged(String tag, String message) {
        XLog.d(tag + ":" + message);
    }

}
