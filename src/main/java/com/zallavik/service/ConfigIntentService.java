/*
 * Loads the server configuration from /sys/config on an IntentService worker thread and copies
 * parts of it into the Session singleton. The decoded reply text is stored whole. It is then
 * parsed as SysConfigInfo to extract the SSL flag and the login ad URL. The start intent's
 * contents are not read, so every start repeats the same request.
 */
package com.zallavik.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zallavik.corelib.entity.SysConfig;
import com.zallavik.corelib.entity.SysConfigInfo;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.util.RequestUtil;

/**
 * 服务端配置检测
 */
public class ConfigIntentService extends IntentService {

    String logTag = "ConfigIntentService";

    public ConfigIntentService() {
        super("ConfigIntentService");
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
        // A failed request leaves every Session value as it was, unlike the parse failures below,
        // which clear the login ad URL.
        RequestUtil.getRequest("/sys/config").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String response) {
                Session session = Session.getInstance();
                if (TextUtil.isNotEmpty(response)) {
                    // The decoded text is saved before it is validated, so even a reply that fails
                    // to parse, or has a code other than 1, replaces the stored config text.
                    response = StringUtil.decode(response);
                    session.setSysConfig(response);
                    SysConfigInfo sysConfigInfo = JsonParserUtil.fromJson(response, SysConfigInfo.class);
                    if (sysConfigInfo == null) {
                        session.setLoginAdUrl("");
                    } else {
                        if (1 != sysConfigInfo.getCode()) {
                            session.setLoginAdUrl("");
                        } else {
                            SysConfig sysConfig = sysConfigInfo.getData();
                            if (sysConfig == null) {
                                session.setLoginAdUrl("");
                            } else {
                                // The SSL flag is updated only when code is 1 and data is present;
                                // on every other path the previous flag stays.
                                session.setSslConfig(sysConfig.isSsl());
                                String loginAdUrl = sysConfig.getLogin_ad_url();
                                // A null or empty URL is normalised to "", so every setLoginAdUrl
                                // call in this method passes a non-null value.
                                if (!TextUtil.isNotEmpty(loginAdUrl)) {
                                    loginAdUrl = "";
                                }
                                session.setLoginAdUrl(loginAdUrl);
                            }
                        }
                    }
                } else {
                    session.setLoginAdUrl("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
