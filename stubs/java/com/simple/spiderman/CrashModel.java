// Stand-in for SpiderMan 1.0.x's com.simple.spiderman.CrashModel: what the crash listener is told.
package com.simple.spiderman;

public class CrashModel {
    private final String exceptionMsg;

    CrashModel(Throwable ex) {
        exceptionMsg = ex.getMessage();
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }
}
