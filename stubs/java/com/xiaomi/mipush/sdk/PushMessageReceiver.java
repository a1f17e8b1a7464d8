// Stand-in for Xiaomi push's receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver): the push
// service broadcasts each message that arrives for the app (action
// com.xiaomi.mipush.RECEIVE_MESSAGE) and this hands it to onReceivePassThroughMessage. No push
// server is reached here: deliver is what that service does when a message arrives, called by
// whoever plays the server.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String KEY_MESSAGE = "key_message";

    public static void deliver(Context context, MiPushMessage message) {
        context.sendBroadcast(new Intent(ACTION).putExtra(KEY_MESSAGE, message));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every message comes here, while the SDK routes notification messages to their own
        // callbacks instead.
        onReceivePassThroughMessage(context, (MiPushMessage) intent.getSerializableExtra(KEY_MESSAGE));
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
