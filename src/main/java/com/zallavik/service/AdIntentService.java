/*
 * Fetches advertisement data from the server on an IntentService worker thread and caches it in
 * the Session singleton, one kind of ad per start request. onHandleIntent reads the
 * "intent_service_type" extra. "full_screen" requests /ad/full_screen and fills the full-screen
 * slot. "pop_up_ad" requests /ad/pop_up, fills the pop-up slot and also broadcasts the data. Any
 * other value sends no request. Once a request finishes, its slot holds either the decoded JSON
 * text of a usable reply or an empty string, so readers of Session can treat "" as no ad.
 */
package com.zallavik.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.home.entity.BannerInfo;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.util.RequestUtil;

/**
 * 广告数据缓存
 */
public class AdIntentService extends IntentService {
    /**
     * Tag for the debug log lines that print each decoded reply.
     */
    private String logTag = "AdIntentService";

    /**
     * The name passed to IntentService is used to name its worker thread, where onHandleIntent
     * runs one intent at a time.
     */
    public AdIntentService() {
        super("AdIntentService");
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
        // The two checks below are separate ifs, but one string can equal at most one of them, so
        // a single start makes at most one request.
        String type = intent.getStringExtra("intent_service_type");
        if ("full_screen".equals(type)) {
            // The result is recorded only in the callback. A failed request clears the slot, so a
            // stale ad from an earlier fetch is not kept.
            RequestUtil.getRequest("/ad/full_screen").execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Session.getInstance().setFullScreenData("");
                }

                @Override
                public void onSuccess(String response) {
                    // A reply counts as usable only if it is non-empty, parses as BannerInfo after
                    // decoding, has code 1, carries a data object, and that object has a non-empty
                    // image_url. Every other branch stores "". For example, code 0 with a complete
                    // data object still clears the slot.
                    if (TextUtil.isNotEmpty(response)) {
                        // The decoded text, not the parsed BannerInfo, is what gets stored, so
                        // anything reading the slot has to parse it again.
                        String baseJson = StringUtil.decode(response);
                        LogUtil.logDebugTagged(logTag, "fullScreen:" + baseJson);
                        BannerInfo bannerInfo = JsonParserUtil.fromJson(baseJson, BannerInfo.class);
                        if (bannerInfo == null) {
                            Session.getInstance().setFullScreenData("");
                        } else {
                            if (1 != bannerInfo.getCode()) {
                                Session.getInstance().setFullScreenData("");
                            } else {
                                if (bannerInfo.getData() == null) {
                                    Session.getInstance().setFullScreenData("");
                                } else {
                                    if (TextUtil.isNotEmpty(bannerInfo.getData().getImage_url()))
                                        Session.getInstance().setFullScreenData(baseJson);
                                    else
                                        Session.getInstance().setFullScreenData("");
                                }
                            }
                        }
                    } else {
                        Session.getInstance().setFullScreenData("");
                    }
                }
            });
        }

        if ("pop_up_ad".equals(type)) {
            // Same validation chain as the full-screen branch, but it writes to the pop-up slot.
            RequestUtil.getRequest("/ad/pop_up").execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Session.getInstance().setPopUpAdData("");
                }

                @Override
                public void onSuccess(String response) {
                    if (TextUtil.isNotEmpty(response)) {
                        String baseJson = StringUtil.decode(response);
                        LogUtil.logDebugTagged(logTag, "fullScreen:" + baseJson);
                        BannerInfo bannerInfo = JsonParserUtil.fromJson(baseJson, BannerInfo.class);
                        if (bannerInfo == null) {
                            Session.getInstance().setPopUpAdData("");
                        } else {
                            if (1 != bannerInfo.getCode()) {
                                Session.getInstance().setPopUpAdData("");
                            } else {
                                if (bannerInfo.getData() == null) {
                                    Session.getInstance().setPopUpAdData("");
                                } else {
                                    if (TextUtil.isNotEmpty(bannerInfo.getData().getImage_url())) {
                                        // The data is cached before the broadcast is sent, so a
                                        // receiver that reads Session sees the new value.
                                        Session.getInstance().setPopUpAdData(baseJson);

                                        // This local Intent hides the method parameter. The
                                        // broadcast goes out only on the valid path, carrying the
                                        // same decoded JSON under "pop_up_ad_data", so an invalid
                                        // reply clears the cache without notifying anyone.
                                        Intent intent = new Intent();
                                        intent.setAction("com.zallavik.popup.ad.action");
                                        intent.putExtra("pop_up_ad_data", baseJson);
                                        getApplicationContext().sendBroadcast(intent);
                                    } else
                                        Session.getInstance().setPopUpAdData("");
                                }
                            }
                        }
                    } else {
                        Session.getInstance().setPopUpAdData("");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
