// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK: init needs no server here and
// reports success; the channel only tags the real SDK's trade statistics, so it is not kept.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Succeeds at once on the caller's thread, where the library initialises asynchronously.
        callback.onSuccess();
    }

    public static void setChannel(String typeName, String name) {
    }
}
