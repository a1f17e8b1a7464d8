/*
 * Blocks navigation to any URL that starts with one of the configured intercept prefixes. Each
 * time a page finishes while the activity is still alive, it schedules a delayed load of every
 * configured URL into the same WebView. It keeps the WebView from the last onPageFinished so that
 * cancelPendingLoad can remove the scheduled runnable later. SSL errors cancel the load, and page
 * load errors go to UmengUtil.reportError.
 */
package com.zallavik.corelib.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.UmengUtil;

import java.util.ArrayList;

public class BaseWebViewClient extends WebViewClient {

    private WebView webView;
    Runnable pendingLoad;
    private Activity activity;
    /**
     * Stays null when the constructor gets a null or empty list, and loadUrls treats that as
     * nothing to load.
     */
    private ArrayList<String> urls;
    /**
     * Stays null for a null or empty list, in which case matchesInterceptPrefix never matches.
     */
    private ArrayList<String> interceptPrefixes;
    private String httpPrefix = "http://";
    private String httpsPrefix = "https://";
    /**
     * Delay in milliseconds between a page finishing and the scheduled loads.
     */
    private int delayMillis = 1000;

    public BaseWebViewClient(Activity activity, ArrayList<String> loadUrlPrefixes,
                             ArrayList<String> interceptUrlPrefixes) {
        init(activity, loadUrlPrefixes, interceptUrlPrefixes);
    }

    private void init(Activity activity, ArrayList<String> loadUrlPrefixes,
                      ArrayList<String> interceptUrlPrefixes) {
        this.activity = activity;
        if (loadUrlPrefixes != null && loadUrlPrefixes.size() > 0) {
            this.urls = loadUrlPrefixes;
        }
        if (interceptUrlPrefixes != null && interceptUrlPrefixes.size() > 0) {
            this.interceptPrefixes = interceptUrlPrefixes;
        }
    }

    @RequiresApi(api = 21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells the WebView not to load the URL itself. A request is blocked only
        // when its URL is non-empty and matches a prefix; otherwise the default decision applies.
        return (request != null && TextUtil.isNotEmpty(request.getUrl().toString())
                && matchesInterceptPrefix(request.getUrl().toString()))
                || super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The same prefix rule for the older String-based callback.
        return matchesInterceptPrefix(url) || super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * 检查是否拦截请求
     */
    private boolean matchesInterceptPrefix(String url) {
        boolean flag = false;
        if (TextUtil.isNotEmpty(url)
                && interceptPrefixes != null && interceptPrefixes.size() != 0) {
            for (int i = 0; i < interceptPrefixes.size(); i++) {
                // A plain prefix test: with prefix "ab", the URL "abc" is blocked but "xab" is
                // not.
                if (url.startsWith(interceptPrefixes.get(i))) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view != null) {
            this.webView = view;
            // When the activity is missing or finishing, any scheduled load is cancelled instead
            // of a new one being posted.
            if (activity == null || activity.isFinishing()) {
                view.removeCallbacks(pendingLoad);
                pendingLoad = null;
            } else {
                // The runnable is created once and reused, so removeCallbacks with this same
                // instance can cancel it.
                if (pendingLoad == null) {
                    pendingLoad = () -> loadUrls(view);
                }
                // Every finished page posts the runnable again, and it runs on the view's UI
                // thread after delayMillis.
                view.postDelayed(pendingLoad, delayMillis);
            }
        }
    }

    private void loadUrls(WebView view) {
        if (view != null && urls != null && urls.size() != 0) {
            for (String url : urls) {
                // Entries that are empty are skipped; the others are loaded in list order.
                if (view != null && TextUtil.isNotEmpty(url)) {
                    view.loadUrl(url);
                }
            }
        }
    }

    /**
     * Works only after onPageFinished has stored a WebView; before that, webView is null and
     * nothing is cancelled.
     */
    public void cancelPendingLoad() {
        if (webView != null) {
            webView.removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling here stops the load on every certificate error, so such pages are not shown.
        handler.cancel();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (error != null) {
            UmengUtil.reportError(activity, error.toString());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only the failing URL is reported, not the error code or description.
        UmengUtil.reportError(activity, failingUrl);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

}
