/*
 * Shows the circle page in a WebView with pull-to-refresh, a title-bar refresh button and a
 * loading/error overlay. onCreateView inflates the layout once, and initViews wires the views, the
 * JsInterface bridge, the web clients and the listeners before the first load of url.
 * CircleWebViewClient then drives the overlay and the refresh header through two shared flags:
 * refreshing, raised by a pull, and loadFailed, raised by showLoadError. onDestroy detaches the
 * clients and tears the WebView down.
 */
package com.zallavik.home.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.base.BaseWebChromeClient;
import com.zallavik.base.SupportFragment;
import com.zallavik.browser.JsInterface;
import com.zallavik.corelib.base.BaseWebViewClient;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.NetUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.web.WebSettingUtil;
import com.zallavik.corelib.web.WebViewDownLoadListener;
import com.zallavik.statusbar.ScreenUtils;
import com.zallavik.widget.HeaderLayout;
import com.zallavik.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CircleFragment extends SupportFragment {
    private TextView titleView,refreshButton;
    private ProgressBar progressBar;
    private LoadingView loadingView;
    private RefreshLayout refreshLayout;
    private View statusView;
    private WebView webView;
    View rootView;
    private JsInterface jsInterface;
    BaseWebChromeClient webChromeClient;
    CircleWebViewClient webViewClient;
    /**
     * Raised only by a pull-to-refresh; the next onPageFinished clears it and finishes the header,
     * so button and overlay reloads never touch the header.
     */
    boolean refreshing = false;
    /**
     * Set when the current load showed the error view, so its onPageFinished keeps that view.
     */
    boolean loadFailed = false;

    /**
     * Every load here uses this one address: the first load, the title button, the overlay tap and
     * pull-to-refresh.
     */
    String url = Api.ModuleM.circleUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so when the view is created again the same tree
        // is returned and initViews does not run a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_circle, container, false);
            initViews(rootView);
        }
        return rootView;
    }
    /** 通过该方法产生一个实例 */
    public static CircleFragment newInstance() {

        Bundle args = new Bundle();

        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }



    public void initViews(View view) {
        titleView = view.findViewById(R.id.mTvTitle);
        refreshButton = view.findViewById(R.id.mTvRefresh);
        progressBar = view.findViewById(R.id.mProgressBar);
        loadingView = view.findViewById(R.id.loadingView);
        refreshLayout = view.findViewById(R.id.mCircleRefreshLayout);
        statusView = view.findViewById(R.id.mStatusView);
        // Only on API level 19 is the status spacer sized to the status bar height and made
        // visible; other levels keep the layout's own settings.
        if (Build.VERSION.SDK_INT == 19) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusBarHeight(_mActivity));
            statusView.setLayoutParams(layoutParams);
            statusView.setVisibility(View.VISIBLE);
        }
        webView = view.findViewById(R.id.mCircleWebView);
        titleView.setText("企鹅圈");
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));

        //初始化jsBridge ;
        jsInterface = JsInterface.getInstance(_mActivity);
        // setupWebView returns the WebView to use from here on, and the field is replaced with it,
        // so the bridge and clients below attach to the returned object.
        webView = WebSettingUtil.setupWebView(_mActivity,webView);

        // Page scripts reach jsInterface under the name AndroidApi, and setWebView then gives the
        // interface that same WebView.
        webView.addJavascriptInterface(jsInterface, "AndroidApi");
        jsInterface.setWebView(webView);

        webViewClient = new CircleWebViewClient(_mActivity, QemsApplication.getInstance().getItems(), QemsApplication.getInstance().getTags());
        webChromeClient =  new BaseWebChromeClient(_mActivity,progressBar);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(new WebViewDownLoadListener(_mActivity));

        // The title-bar button reloads url directly, without showing the loading overlay or
        // raising refreshing.
        refreshButton.setOnClickListener((v)->{
            webView.loadUrl(url);
        });

        setupJsBridge();
        initRefreshLayout();
        initLoadingView();

        // The first load comes last, after the clients, listeners and loading overlay are in
        // place, so callbacks from that load reach CircleWebViewClient.
        webView.loadUrl(url);

    }

    private void initLoadingView() {
        // The overlay starts in its loading state and stays up until onPageFinished hides it or an
        // error swaps it for the error view.
        showLoading();
        // Tapping the loading view shows the loading state again and reloads the page.
        loadingView.setOnLoadingClickListener(() ->{
            showLoading();
            webView.loadUrl(url);
        });

    }

    /** 初始化refreshLayout */
    private void initRefreshLayout() {

        refreshLayout.setRefreshHeader(new HeaderLayout(_mActivity));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // This check skips a pull that arrives after onDestroy has set webView to null.
            if (webView != null) {
                refreshing = true;
                webView.loadUrl(url);
            }
        });
    }

    private class CircleWebViewClient extends BaseWebViewClient {
        public CircleWebViewClient(Activity activity, ArrayList<String> whiteInterceptTaglist, ArrayList<String> interceptPrefixlist) {
            super(activity, whiteInterceptTaglist, interceptPrefixlist);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts with the error flag cleared, so an earlier failure does not
            // keep the overlay up once a later load finishes.
            loadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Cleared before the refresh is finished, so later page finishes do not finish it again.
            if (refreshLayout != null && refreshing) {
                refreshing = false;
                refreshLayout.finishRefresh(true);
            }
            // The finish of a failed load keeps the error view.
            if (!loadFailed) {
                hideLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if ((!"wvjbscheme://__BRIDGE_LOADED__".equals(failingUrl)) && (isValidUrl(failingUrl))) {
                showLoadError();
            }
        }

        @Override
        @TargetApi(21)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame requests are considered, so a failed image or script inside the page
            // does not replace it with the error view.
            if ((request != null) && (error != null) && (request.isForMainFrame())) {
                String path = request.getUrl().getPath();
                if (isValidUrl(path)) {
                    showLoadError();
                }
            }
        }
    }
    private boolean isValidUrl(String url) {
        return (TextUtil.isNotEmpty(url)) && ((url.startsWith("http://")) || (url.startsWith("https://")));
    }

    /** 显示统一加载失败界面 */
    private void showLoadError() {
        // The flag is raised even when loadingView is null, which still stops onPageFinished from
        // calling hideLoading for this load.
        loadFailed = true;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // The error shown depends on connectivity at this moment: with no network the
            // no-network view is shown, otherwise the load-failed view.
            if (!NetUtil.isNetworkAvailable(_mActivity)) {
                loadingView.showNoNetwork();
            } else {
                loadingView.showLoadFailed();
            }
        }
    }

    private void hideLoading() {
        // Acts only while the overlay is visible. If the network is gone when the page finishes,
        // the no-network view is shown instead of the overlay being hidden.
        if ((loadingView != null) && (loadingView.getVisibility() == View.VISIBLE)) {
            if (!NetUtil.isNetworkAvailable(_mActivity)) {
                loadingView.showNoNetwork();
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }
    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
        }
    }

    private void setupJsBridge() {
        if (jsInterface != null) {
            jsInterface.setShareListener((index, message)->{

            });
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the fragment's own handling, the result is forwarded to the chrome client as long
        // as one exists.
        if (webChromeClient != null)
            webChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewClient != null) {
            webViewClient.cancelPendingLoad();
            webViewClient = null;
        }

        if (webView != null) {
            // Clients are detached and JavaScript is turned off first, so no callback reaches this
            // fragment while the view is dismantled.
            webView.onPause();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);

            webView.clearCache(true);
            webView.clearHistory();

            webView.removeAllViews();
            webView.destroyDrawingCache();
            // The WebView is taken out of its parent before destroy() is called, so it is no
            // longer attached to the view hierarchy when destroyed.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(webView);

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
