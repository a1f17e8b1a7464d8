/*
 * Shows a remote web page in a WebView inside a pull-to-refresh layout, with a loading view
 * covering the page while it loads. initView sets up the WebView with its settings, an
 * "AndroidApi" JavaScript bridge, the nested client, a chrome client and a download listener, and
 * then starts the first load of url. After that the nested client's callbacks drive the overlay:
 * onPageStarted clears loadFailed, the error callbacks set it through showError, and
 * onPageFinished ends a pending refresh and hides the overlay unless the load failed. The
 * refreshing and loadFailed flags are the state shared between the UI listeners and those
 * callbacks, and onDestroy takes the WebView apart.
 */
package com.zallavik.home.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.base.BaseWebChromeClient;
import com.zallavik.browser.JsInterface;
import com.zallavik.corelib.base.BaseFragment;
import com.zallavik.corelib.base.BaseWebViewClient;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.NetUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.web.WebSettingUtil;
import com.zallavik.corelib.web.WebViewDownLoadListener;
import com.zallavik.databinding.FragmentQieCircleBinding;
import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.presenter.CirclePresenter;
import com.zallavik.widget.HeaderLayout;

import java.util.ArrayList;

public class QieCircleFragment extends BaseFragment<CirclePresenter, FragmentQieCircleBinding> implements CircleContract.View {


    BaseWebChromeClient webChromeClient;
    WebView webView;
    CircleWebViewClient webViewClient;
    private JsInterface jsInterface;
    boolean refreshing = false;
    /**
     * Set when the current load showed the error view, so its onPageFinished keeps that view.
     */
    boolean loadFailed = false;
    /**
     * Every load uses this one address: the first load, the retry click, the refresh button and
     * pull-to-refresh.
     */
    String url = Api.ModuleM.circleUrl;

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isHttpUrl(String url) {
        return TextUtil.isNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));

    }

    @Override
    protected void initView(View view) {
        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        mTvTitle.setText("企鹅圈");
        webView = binding.circleWebView;
        ProgressBar progressBar = view.findViewById(R.id.mProgressBar);
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));

        jsInterface = JsInterface.getInstance(activity);
        // webView is replaced by the instance that setupWebView returns, and the bridge, the
        // clients and the download listener below are attached to that returned instance.
        webView = WebSettingUtil.setupWebView(activity, webView);
        webView.addJavascriptInterface(jsInterface,
                "AndroidApi");
        jsInterface.setWebView(webView);
        webViewClient = new CircleWebViewClient(activity, QemsApplication.getInstance().getItems(), QemsApplication.getInstance().getTags());
        webChromeClient = new BaseWebChromeClient(activity, progressBar);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(new WebViewDownLoadListener(activity));
        // The refresh button reloads without calling showLoading, so an error view stays up until
        // the onPageFinished of a load that does not fail hides it.
        binding.tvRefresh.setOnClickListener(v -> webView.loadUrl(url));
        setupShareListener();
        setupRefresh(view);
        // setupLoading runs before the loadUrl below, so the overlay is already in its loading
        // state when the first page starts.
        setupLoading(view);
        webView.loadUrl(url);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Shows the loading state for the first load. The overlay's own click listener is the retry
     * path after an error: it shows loading again and reloads url.
     */
    private void setupLoading(View view) {
        showLoading();
        binding.loadingView.setOnLoadingClickListener(() -> {
            showLoading();
            webView.loadUrl(url);
        });
    }

    private void setupRefresh(View view) {
        binding.refreshLayout.setRefreshHeader(new HeaderLayout(activity));
        binding.refreshLayout.setEnableLoadMore(false);
        // Setting refreshing tells onPageFinished that this load came from the pull gesture, so it
        // stops the refresh header. The null check covers a pull that happens after onDestroy has
        // cleared webView.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (null != webView) {
                refreshing = true;
                webView.loadUrl(url);
            }
        });
    }


    /**
     * loadFailed is set before anything else so that the onPageFinished which follows the error
     * leaves the overlay up. The overlay shows no-network when the device is offline and
     * load-failed otherwise.
     */
    private void showError() {
        loadFailed = true;
        if (binding.loadingView != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            if (!NetUtil.isNetworkAvailable(activity)) {
                binding.loadingView.showNoNetwork();
            } else {
                binding.loadingView.showLoadFailed();
            }
        }
    }

    /**
     * Acts only when the overlay is visible. If the device is offline, the overlay switches to the
     * no-network state instead of hiding, so a page that finishes with no network still leaves the
     * overlay shown.
     */
    private void hideLoading() {
        if (binding.loadingView != null && binding.loadingView.getVisibility() == View.VISIBLE) {
            if (!NetUtil.isNetworkAvailable(activity)) {
                binding.loadingView.showNoNetwork();
            } else {
                binding.loadingView.setVisibility(View.GONE);
            }
        }
    }

    private void showLoading() {
        if (binding.loadingView != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.showLoading();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qie_circle;
    }

    private void setupShareListener() {
        if (jsInterface != null) {
            jsInterface.setShareListener((type, value)->{

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result goes to the chrome client after the base handling, and is skipped if initView
        // never created that client.
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private class CircleWebViewClient extends BaseWebViewClient {
        public CircleWebViewClient(Activity activity, ArrayList<String> whiteInterceptTaglist, ArrayList<String> interceptPrefixlist) {
            super(activity, whiteInterceptTaglist, interceptPrefixlist);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset on each start, so a failure from an earlier load does not keep the overlay
            // over a new load. The order of callbacks is start, then any error, then finish.
            loadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Page finishes not started by pull-to-refresh leave the refresh layout alone;
            // hideLoading runs for every finish except that of a failed load.
            if (binding.refreshLayout != null && refreshing) {
                refreshing = false;
                binding.refreshLayout.finishRefresh(true);
            }
            if (!loadFailed) {
                hideLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Errors for the bridge-loaded URL and for URLs that are not http(s) are ignored, so
            // only failed web addresses bring up the error view.
            if (!"wvjbscheme://__BRIDGE_LOADED__".equals(failingUrl) && isHttpUrl(failingUrl)) {
                showError();

            }

        }

        @TargetApi(21)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures with an http(s) URL show the error view; failures of
            // images, scripts or other subresources leave the page as it is.
            if (null != request && null != error) {
                // 在 API >= 21 的版本上要获取主框架的错误
                if (request.isForMainFrame()) {
                    String url = request.getUrl().toString();
                    if (isHttpUrl(url)) {
                        showError();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != webViewClient) {
            // The client's pending load is cancelled and the field cleared before the WebView is
            // taken apart.
            webViewClient.cancelPendingLoad();
            webViewClient = null;
        }
        if (null != webView) {
            webView.onPause();
            // The clients are detached and JavaScript is turned off, so no page callbacks or
            // bridge calls reach this fragment during teardown.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            // The WebView is removed from its parent before destroy() is called, because destroy
            // is meant for a WebView that is no longer attached to a view hierarchy.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
