// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): registering makes a registration
// id once for the install and keeps it in the app's own preferences; getRegId is null until then.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static final String PREFS = "stub_mipush";
    private static final String KEY_REG_ID = "reg_id";

    /**
     * appId and appKey are ignored and the id is ready on return, while the SDK registers
     * asynchronously with its servers.
     */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString(KEY_REG_ID, null) == null) {
            sp.edit().putString(KEY_REG_ID, UUID.randomUUID().toString().replace("-", "")).commit();
        }
    }

    public static synchronized String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}
