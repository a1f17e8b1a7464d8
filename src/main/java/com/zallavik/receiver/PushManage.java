package com.zallavik.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送注册.
 */
public class PushManage {
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private Context context;

    private PushManage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManage getInstance(Context context) {
        return new PushManage(context);
    }

    public void start() {
        MiPushClient.registerPush(context, APP_ID, APP_KEY);
    }
}
