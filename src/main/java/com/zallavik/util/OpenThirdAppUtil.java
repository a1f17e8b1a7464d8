/*
 * Opens Taobao content through TaoBaoUtil, or in the in-app browser when the Taobao app is not
 * installed. The native paths show a short toast while the Taobao app opens. The WebView path
 * loads into a WebView supplied by the caller and shows no toast.
 */
package com.zallavik.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallavik.baichuan.TaoBaoUtil;
import com.zallavik.corelib.util.AppUtil;
import com.zallavik.corelib.util.ToastUtil;

/**
 * 功能：OpenThirdAppUtil
 */

public class OpenThirdAppUtil {
    public static void openThirdApp(final Activity mActivity, String url) {
        // Without the Taobao app installed, the URL goes to the browser with isBaicuan true.
        if(AppUtil.isTaobaoInstalled(mActivity)){
            TaoBaoUtil.getInstance().showPage(mActivity,url);
            showOpeningToast(mActivity);
        }else{
            ARouterUtil.openBrowser(url,true);
        }
    }

    public static void openTaobao(final Activity mActivity, int openType, String itemId,String pid,String redirectUrl) {
        // openType 1 opens the item detail by itemId and pid; any other value opens redirectUrl as
        // a page.
        if(openType == 1){
            TaoBaoUtil.getInstance().showDetail(mActivity,itemId,pid);
            showOpeningToast(mActivity);
        }else {
            TaoBaoUtil.getInstance().showPage(mActivity,redirectUrl);
            showOpeningToast(mActivity);
        }
    }

    private static void showOpeningToast(Activity mActivity) {
        ToastUtil.getInstance(mActivity).show("正在打开手淘，请稍候");
    }


    public static void openTaobaoInWebView(final Activity mActivity, WebView mWebView, WebViewClient mWebClient,WebChromeClient mWebChromeClient,
                                     int openType, String itemId,String pid, String redirectUrl){
        if(openType == 1){
            TaoBaoUtil.getInstance().showDetailInWebView(mActivity,"",pid,itemId,mWebView,mWebClient,mWebChromeClient);
        }else {
            TaoBaoUtil.getInstance().showWebPage(mActivity,mWebView,mWebClient,mWebChromeClient,redirectUrl);
        }
    }
}
