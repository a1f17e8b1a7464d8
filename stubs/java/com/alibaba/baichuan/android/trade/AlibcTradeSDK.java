// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK: init needs no server here and
// reports success; the channel is kept for the pages opened after it.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    static String channelType;
    static String channelName;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setChannel(String typeName, String name) {
        channelType = typeName;
        channelName = name;
    }
}
