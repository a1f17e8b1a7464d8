// Stand-in for the Alibaba Baichuan trade SDK's AlibcTrade.show: with a WebView the page's URL is
// loaded into it with the given clients; without one the page would open in the Taobao app,
// which is not here, so the callback is told so.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final int ERR_TAOBAO_NOT_INSTALLED = 1001;

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                            AlibcTradeCallback callback) {
        callback.onFailure(ERR_TAOBAO_NOT_INSTALLED, "未安装手机淘宝");
    }

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
                            WebChromeClient webChromeClient, AlibcBasePage page,
                            AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                            Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        // Never calls the callback and ignores showParams, taokeParams and trackParams, where the
        // library reports the trade result and adds the affiliate parameters to the page.
        webView.loadUrl(page.getUrl());
    }
}
