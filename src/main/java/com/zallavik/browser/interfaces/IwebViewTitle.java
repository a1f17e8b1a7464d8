/*
 * Callback that hands a WebView's received page title to a listener.
 */
package com.zallavik.browser.interfaces;

import android.webkit.WebView;

public interface IwebViewTitle {
    /**
     * 浏览器获取到标题
     *
     * @param view
     * @param title
     */
    void onTitleReceived(WebView view, String title);
}
