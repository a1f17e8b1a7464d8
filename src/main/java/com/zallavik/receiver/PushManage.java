/*
 * Registers the app with the push service and turns each pass-through push into a notification and
 * into red-dot broadcasts. getInstance builds a new receiver around the application context. start
 * registers with the push service and then registers that receiver for the push message action.
 * onReceivePassThroughMessage shows a notification when the message has a description, then
 * rebroadcasts each of the two known tips extras that is present.
 */
package com.zallavik.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.util.NotificationUtil;

/**
 * 小米推送注册，并接收推送消息：通知栏提示，按消息附带的提示显示小红点.
 */
public class PushManage extends PushMessageReceiver {
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private Context context;

    private PushManage(Context context) {
        // Keeping the application context means an activity passed in is not held by this
        // receiver.
        this.context = context.getApplicationContext();
    }

    public static PushManage getInstance(Context context) {
        return new PushManage(context);
    }

    public void start() {
        MiPushClient.registerPush(context, APP_ID, APP_KEY);
        context.registerReceiver(this, new IntentFilter("com.xiaomi.mipush.RECEIVE_MESSAGE"));
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // 有内容时通知栏提示，点击进入主界面
        if (TextUtil.isNotEmpty(message.getDescription())) {
            NotificationUtil.getInstance(context).showNotification(message.getDescription(), message.getTitle(),
                    message.getNotifyId(), new Intent(context, MainActivity.class));
        }
        // 小红点：extra 的 key 即广播的 action，值为 tabCircle/tabMy 或 myShouyi/myFans/myOrder
        for (String action : new String[]{"com.zallavik.tab.tips.action", "com.zallavik.my.tips.action"}) {
            String tips = message.getExtra().get(action);
            if (TextUtil.isNotEmpty(tips)) {
                // The broadcast's action and its one extra key are both the extra's key, so a
                // listener reads the value under its own action.
                context.sendBroadcast(new Intent(action).putExtra(action, tips));
            }
        }
    }
}
