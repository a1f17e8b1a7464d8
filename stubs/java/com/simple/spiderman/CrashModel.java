// Stand-in for SpiderMan 1.0.x's com.simple.spiderman.CrashModel: what the crash listener is told.
// Called under the short name the app's code uses: b() is the exception message.
package com.simple.spiderman;

public class CrashModel {
    private final String exceptionMsg;

    CrashModel(Throwable ex) {
        exceptionMsg = ex.getMessage();
    }

    public String b() {
        return exceptionMsg;
    }
}
