/*
 * Reports this device's Xiaomi push registration id to the server from an IntentService worker
 * thread. It posts the id as "registered_id" to /sys/push. The intent's contents are ignored, and
 * both the reply and any error are discarded.
 */
package com.zallavik.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zallavik.corelib.util.TextUtil;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.util.RequestUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 提交RegistId
 */
public class PushIntentService extends IntentService {
    private String logTag = "PushIntentService";

    public PushIntentService() {
        super("PushIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        HttpParams params = new HttpParams();
        // A null or empty id skips the request entirely, and nothing here retries it; a later
        // start of the service is what would send it.
        String regId = MiPushClient.getRegId(this);
        if (TextUtil.isNotEmpty(regId)) {
            params.put("registered_id", regId);
            RequestUtil.postRequest("/sys/push", params).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(String response) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
