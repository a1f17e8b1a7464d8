/*
 * Reports advert impressions and clicks to /log/ad as a fire-and-forget POST whose success and
 * error callbacks do nothing.
 */
package com.zallavik.util;

import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;

/**
 * 功能：RecordUtil
 */

public class RecordUtil {
    public static int actionShow = 1; //曝光
    public static int actionClick = 2; //点击
    /**
     * ids is sent as given, and styleType and actionType are sent as decimal strings; JumpUtil
     * passes actionClick.
     */
    public static void recordAdAction(String ids,int styleType,int actionType){
        HttpParams params = new HttpParams();
        params.put("ids",ids);
        params.put("style_type",String.valueOf(styleType));
        params.put("action_type",String.valueOf(actionType));
        RequestUtil.postRequest("/log/ad",params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
            }
        });
    }
}
