package com.zallavik.corelib.util;

import com.elvishew.xlog.XLog;

/*
输出日志
 */
public class LogUtil {
    /**
     * The tagged variants log "tag:message", for example "Net:timeout".
     */
    public static void logInfo(String tag, String messsage) {
        XLog.i(tag + ":" + messsage);
    }

    public static void logDebug(String messsage) {
        XLog.d(messsage);
    }

    public static void logDebugTagged(String tag, String messsage) {
        XLog.d(tag + ":" + messsage);
    }

}
