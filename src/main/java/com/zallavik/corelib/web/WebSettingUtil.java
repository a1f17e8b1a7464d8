/*
 * Applies one fixed WebView setup. setupWebView sets view flags and a focus-on-touch listener,
 * then fills WebSettings with JavaScript, storage, cache, zoom and file-access options and a user
 * agent from getUserAgent. It turns on cookie acceptance and returns the same WebView it was
 * given.
 */
package com.zallavik.corelib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zallavik.corelib.http.Constants;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.SystemInfoUtil;
import com.ta.utdid2.device.UTDevice;

public class WebSettingUtil {
    /**
     * Web contents debugging is turned on in setupWebView only when this is true and the API level
     * is 19 or higher.
     */
    private static boolean debuggable;

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(16)
    public static WebView setupWebView(Context context, WebView webView) {
        // 禁用横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 禁用纵向滚动条
        webView.setVerticalScrollBarEnabled(false);

        webView.setDrawingCacheBackgroundColor(0);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setAnimationCacheEnabled(false);
        webView.setDrawingCacheEnabled(true);
        webView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        webView.setWillNotCacheDrawing(false);
        webView.setAlwaysDrawnWithCacheEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setSaveEnabled(true);
        if (debuggable) {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.requestFocus(View.FOCUS_DOWN);

        // Focus is requested on press and release if the view lacks it. Returning false leaves the
        // event unconsumed, so the WebView still scrolls and handles clicks.
        webView.setOnTouchListener((v, event)->{
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus())
                        v.requestFocus();
                    break;
            }
            return false;
        });

        WebSettings settings = webView.getSettings();
        // Logs the base agent only; the string actually set also carries the device id suffix from
        // getUserAgent.
        LogUtil.logDebug("websetting ua:"+ SystemInfoUtil.getUserAgent(context));
        settings.setUserAgentString(getUserAgent(context));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(context.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(context.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath());
        // LOAD_NO_CACHE makes every load fetch from the network instead of reading the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationDatabasePath(context.getCacheDir()
                .getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Constants.sdkVersion > Build.VERSION_CODES.HONEYCOMB)
            settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Constants.sdkVersion < 18)
            settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        if (Constants.sdkVersion > Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs cannot read other file or other-origin content, although
            // setAllowFileAccess above still lets the WebView open file URLs.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setLoadsImagesAutomatically(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // createInstance must come before CookieSyncManager.getInstance, which throws if no
        // instance exists.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        return webView;
    }

    private static String getUserAgent(Context context) {
        String userAgent = SystemInfoUtil.getUserAgent(context);
        try {
            // On success the string ends with the device id and ';'. If getUtdid throws, only ';'
            // is appended, so the agent ends with ';' either way.
            userAgent += UTDevice.getUtdid(context) + ";";
        } catch (Exception e) {
            e.printStackTrace();
            userAgent += ";";
        }
        return userAgent;
    }
}
