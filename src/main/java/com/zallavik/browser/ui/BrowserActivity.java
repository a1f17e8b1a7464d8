/*
 * Shows a web page in a WebView on a screen reached through the "/ui/browser" route, with a top
 * bar, pull-to-refresh, a progress bar and a loading/error overlay. initView first injects the
 * route extras, then builds the WebView, its clients and the JavaScript bridge, and loads the page
 * either directly or through OpenThirdAppUtil when isBaicuan is set. The inner WebViewClient
 * drives the overlay, title and refresh state from page events. The Handler receives page-close
 * requests that the bridge posts from a background thread. On every resume the clipboard text goes
 * to the guess endpoint and may raise a product dialog. onDestroy tears down the WebView, dialog,
 * thread and pending message.
 */
package com.zallavik.browser.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.base.BaseWebChromeClient;
import com.zallavik.browser.JsInterface;
import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.browser.model.TitleModel;
import com.zallavik.browser.presenter.BrowserPresenter;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.base.BaseWebViewClient;
import com.zallavik.corelib.entity.BaseH5Entity;
import com.zallavik.corelib.util.ClipBoardUtil;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.NetUtil;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.web.WebSettingUtil;
import com.zallavik.corelib.web.WebViewDownLoadListener;
import com.zallavik.databinding.ActivityBrowserBinding;
import com.zallavik.home.entity.PopSearchEntity;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.ARouterUtil;
import com.zallavik.util.DialogUtil;
import com.zallavik.util.JumpUtil;
import com.zallavik.util.OpenThirdAppUtil;
import com.zallavik.util.RequestUtil;
import com.zallavik.widget.HeaderLayout;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path; callers pass url, title, tbId, pid, isBaicuan, openType
 * and isSearchResult as extras.
 */
@Route(path = "/ui/browser")
public class BrowserActivity extends BaseActivity<BrowserPresenter, ActivityBrowserBinding> implements BrowserContract.View {

    /**
     * Filled from the intent extras by the ARouter injection at the start of initView; initWebView
     * reads url from the intent a second time.
     */
    @Autowired
    public String url;
    @Autowired
    public String title;
    @Autowired
    public String tbId;
    @Autowired
    public String pid;
    /**
     * 百川打开方式
     */
    @Autowired
    public int openType;
    @Autowired
    public boolean isBaicuan;
    /**
     * When true, the top bar swaps its title, close and refresh controls for a search box
     * prefilled with title.
     */
    @Autowired
    public boolean isSearchResult;

    BaseWebChromeClient webChromeClient;
    BrowerWebViewClient webViewClient;
    TitleModel titleModel;

    /**
     * Set when the user pulls to refresh, so that onPageFinished knows to end the refresh
     * animation; ordinary loads leave it false.
     */
    boolean reloadRequested = false;
    /**
     * 浏览器控件
     */
    private WebView webView;
    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * js交互接口
     */
    private JsInterface jsInterface;
    /**
     * The clipboard-guess dialog most recently created; each new guess replaces it, and onDestroy
     * dismisses it.
     */
    Dialog dialog;
    /**
     * Same object as this, assigned in initView, so it is null until initView runs.
     */
    private BrowserActivity self;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    @Override
    protected void initView() {
        // Must run first, because it fills url, title and the other @Autowired fields that the
        // rest of initView reads.
        ARouter.getInstance().inject(this);
        self = this;
        StatusNavUtils.setStatusBarColor(this, 0x33000000);

        // The progress bar has to exist before initWebView, because the chrome client is
        // constructed with it.
        initProgressBar();
        // A title passed in the extras is shown at once. The title callback fills it only when no
        // title was passed, while onPageFinished overwrites it with any non-empty document title.
        if (TextUtil.isNotEmpty(title)) {
            bind.commonTopbar.tvTitle.setText("" + title);
        }

        initWebView();

        titleModel = new TitleModel(self);
        bind.setTitleModel(titleModel);

        // Back in the top bar walks the WebView history first and closes the screen only when
        // there is nothing to go back to, matching onKeyDown.
        bind.commonTopbar.flBack.setOnClickListener(view -> {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                self.finish();
            }
        });

        // 查询
        bind.commonTopbar.linSearch.setOnClickListener(view -> {
            // Opens search with whatever text the search box currently shows, which in
            // search-result mode starts as the passed title.
            ARouterUtil.openSearch(bind.commonTopbar.tvSearchContent.getText().toString());
        });
        // 关闭
        bind.commonTopbar.flClose.setOnClickListener(view -> {
            self.finish();
        });

        // Search-result mode hides the close button, title and refresh action and shows the search
        // box instead; otherwise the reverse holds.
        if (isSearchResult) {
            bind.commonTopbar.flClose.setVisibility(View.GONE);
            bind.commonTopbar.linSearch.setVisibility(View.VISIBLE);
            bind.commonTopbar.tvSearchContent.setText("" + title);
            bind.commonTopbar.tvTitle.setVisibility(View.GONE);
            bind.commonTopbar.tvRefresh.setVisibility(View.GONE);
        } else {
            bind.commonTopbar.linSearch.setVisibility(View.GONE);
            bind.commonTopbar.flClose.setVisibility(View.VISIBLE);
            bind.commonTopbar.tvTitle.setVisibility(View.VISIBLE);
            bind.commonTopbar.tvRefresh.setVisibility(View.VISIBLE);
        }

        // 刷新页面
        bind.commonTopbar.tvRefresh.setOnClickListener(view -> {
            if (webView != null) {
                webView.reload();
            }
        });
        // The refresh layout and loading overlay are set up last; the overlay starts in its
        // loading state until a page finishes.
        initRefreshLayout();
        initLoadingView();
    }

    private void initLoadingView() {
        bind.loadingView.showLoading();
        // Tapping the overlay after a failure puts it back into the loading state and reloads the
        // page.
        bind.loadingView.setOnLoadingClickListener(() -> {
            showLoading();
            if (webView != null) {
                webView.reload();
            }
        });
    }

    /**
     * 显示加载或者网络错误视图
     */
    private void showLoadingOrError() {
        // Called from the error callbacks: with a network present the failure view is shown,
        // otherwise the no-network view.
        if (bind.loadingView != null) {
            bind.loadingView.setVisibility(View.VISIBLE);
            if (NetUtil.isNetworkAvailable(self)) {
                bind.loadingView.showLoadFailed();
            } else {
                bind.loadingView.showNoNetwork();
            }
        }
    }

    /**
     * 隐藏加载视图，无网络时显示网络错误
     */
    private void hideLoading() {
        // Acts only while the overlay is visible. If the network is gone when a page finishes, the
        // overlay stays and switches to the no-network view instead of hiding.
        if (bind.loadingView != null && bind.loadingView.getVisibility() == View.VISIBLE) {
            if (NetUtil.isNetworkAvailable(self)) {
                bind.loadingView.setVisibility(View.GONE);
            } else {
                bind.loadingView.showNoNetwork();
            }
        }
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        if (bind.loadingView != null) {
            bind.loadingView.setVisibility(View.VISIBLE);
            bind.loadingView.showLoading();
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // Load-more is turned off, so only the pull-down gesture triggers a reload.
        bind.refreshLayout.setRefreshHeader(new HeaderLayout(self));
        bind.refreshLayout.setEnableLoadMore(false);

        bind.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (webView != null) {
                // The flag is set before the reload, so the next onPageFinished finishes the
                // refresh animation.
                reloadRequested = true;
                if (webView != null) {
                    webView.reload();// 刷新一次
                }
            }
        });
    }

    /**
     * 初始化Webview
     */
    private void initWebView() {
        // The bound WebView is replaced by whatever setupWebView returns, and all later calls,
        // including the bridge's, use that instance.
        webView = bind.webView;

        jsInterface = JsInterface.getInstance(self);
        webView = WebSettingUtil.setupWebView(self, webView);
        // Page scripts reach jsInterface under the name AndroidApi, and the bridge is handed the
        // configured WebView right after.
        webView.addJavascriptInterface(jsInterface, "AndroidApi");
        jsInterface.setWebView(webView);
        // url is read from the intent again here, replacing the injected value with the same
        // extra.
        url = getIntent().getStringExtra("url");

        // The client receives the application's item and tag lists as its URL schemes and
        // intercept prefixes, in the order of BaseWebViewClient's constructor parameters.
        webViewClient = new BrowerWebViewClient(self, QemsApplication.getInstance().getItems(), QemsApplication.getInstance().getTags());
        webChromeClient = new BaseWebChromeClient(self, progressBar);
        webChromeClient.setIwebViewTitle((view, title) -> {
            // Uses the received title only when no title came in the extras; this.title is the
            // field, and title is the callback argument.
            if (!TextUtil.isNotEmpty(this.title) && TextUtil.isNotEmpty(title)) {
                bind.commonTopbar.tvTitle.setText("" + title);
            }
        });

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(new WebViewDownLoadListener(self));

        // Bridge listeners are installed before loadPage, so they are in place when the page's
        // scripts first run.
        initViewCloseListener();
        initShareListener();
        loadPage();
    }

    /**
     * 设置分享监听
     */
    private void initShareListener() {
        if (jsInterface != null) {
            jsInterface.setShareListener((shareType, jsCallback) -> {
            });
        }
    }

    /**
     * 关闭页面
     */
    private void initViewCloseListener() {
        if (jsInterface != null) {
            jsInterface.setViewCloseListener(new JsInterface.ViewCloseListener() {
                @Override
                public void onViewClose(int callbackId, String callbackName) {
                    // Remembers the latest request id. The handler finishes the screen only for a
                    // message carrying this same id, so a request superseded by a newer one is
                    // ignored.
                    pendingCallbackId = callbackId;

                    // Only one close thread is kept: a previous one still alive is interrupted and
                    // dropped before a new one starts.
                    if (jsThread != null) {
                        if (jsThread.isAlive()) {
                            jsThread.interrupt();
                        }
                        jsThread = null;
                    }

                    jsThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();

                            // The message is built on the background thread, but the Handler
                            // delivers it on the main thread, where finish() is called.
                            if (handler != null &&!isFinishing()) {
                                try {
                                    // pendingMessage is also kept so that onDestroy can remove
                                    // queued messages with the same what value.
                                    pendingMessage = handler.obtainMessage();
                                    if (pendingMessage != null) {
                                        pendingMessage.what = MESSAGE_WHAT_CALL_FRONT_CLOSED;
                                        pendingMessage.arg1 = callbackId;
                                        pendingMessage.obj = callbackName;
                                        handler.sendMessage(pendingMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    jsThread.start();
                }
            });
        }
    }

    /**
     * 加载页面url
     */
    private void loadPage() {
        // The delegated call receives both clients plus openType, tbId, pid and url; the plain
        // branch uses only url.
        if (isBaicuan) { // 百川
            OpenThirdAppUtil.openTaobaoInWebView(self, webView, webViewClient, webChromeClient,
                    openType, tbId, pid, url);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 初始化加载进度条
     */
    private void initProgressBar() {
        //进度条
        progressBar = findViewById(R.id.mProgressBar);
        // A maximum of 100 matches the 0 to 100 range that WebChromeClient.onProgressChanged
        // reports.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
    }

    /**
     * 是否http连接
     *
     * @param url
     * @return
     */
    private boolean isHttpUrl(String url) {
        return TextUtil.isNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chrome client sees every result, whatever its codes, before the codes below are
        // checked.
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, data);
        }

        // Only result code 233 with data is handled. Request 435 opens the product's redirect page
        // in a new browser screen, and request 434 jumps to the product item.
        if (resultCode == 233 && data != null) {
            if (requestCode == 435) {
                String info = (String) data.getSerializableExtra("info");
                ProductEntity product = JsonParserUtil.fromJson(info, ProductEntity.class);

                // Example: urlType 1 passes true as the third argument and urlType 0 passes false,
                // with the product title as the second.
                ARouterUtil.openBrowserWithTitleAndSearch(product.getRedirect_url(), product.getTitle(), product.getUrlType() != 0);
            } else if (requestCode == 434) {
                if (data != null) {
                    String info = (String) data.getSerializableExtra("info");
                    ProductEntity product = JsonParserUtil.fromJson(info, ProductEntity.class);
                    JumpUtil.jumpToTaobaoItem(this, product);
                }
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // The pending load is cancelled and the clients are detached before the WebView is
        // destroyed, so no further page callbacks reach this activity.
        super.onDestroy();

        if (webViewClient != null) {
            webViewClient.cancelPendingLoad();
            webViewClient = null;
        }

        if (webView != null) {
            webView.onPause();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            // The view is removed from its parent before destroy(), so destroy() runs on a view
            // that is no longer in the layout.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        // Stops a close thread that is still running, so it cannot post another message after
        // teardown.
        if (jsThread != null) {
            if (jsThread.isAlive()) {
                jsThread.interrupt();
            }
            jsThread = null;
        }

        // Removes any queued close message by its what value, leaving the Handler nothing to
        // deliver to the destroyed activity.
        if (handler != null && pendingMessage != null) {
            handler.removeMessages(pendingMessage.what);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the top-bar back button: the key is consumed when the WebView can
        // go back, and otherwise the base class handles it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another app checks the clipboard again.
        checkClipboardGuess();

    }

    private void checkClipboardGuess() {
        String text = ClipBoardUtil.getClipboardText(self);

        // An empty clipboard sends no request. Otherwise the text goes to /product/guess as the
        // words parameter, and request errors are ignored.
        if (TextUtil.isNotEmpty(text)) {
            HttpParams param = new HttpParams();
            param.put("words", text);

            RequestUtil.getRequest("/product/guess", param)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            // The response is passed through StringUtil.decode before JSON
                            // parsing. A null result, or a screen already finishing or destroyed,
                            // stops here.
                            PopSearchEntity data = JsonParserUtil.fromJson(StringUtil.decode(result), PopSearchEntity.class);

                            // 用户已离开页面时不再弹窗
                            if (data == null || isFinishing() || isDestroyed()) {
                                return;
                            }

                            // Code 1 with a product chooses the dialog by type: 1 shows the simple
                            // dialog, 2 shows the full dialog whose see action jumps to the item,
                            // and 0 or any other type shows nothing.
                            if (1 == data.getCode()) {
                                ProductEntity product = data.getData();
                                if (product != null) {
                                    switch (product.getType()) {
                                        case 0:
                                            break;
                                        case 1:
                                            // The clipboard is cleared before showing, so the same
                                            // text does not raise the dialog again on the next
                                            // resume; an older visible dialog is closed first.
                                            clearClipboard();
                                            dismissDialog();

                                            dialog = DialogUtil.createGuessSimpleDialog(self, product, new DialogUtil.OnDialogClickListener() {
                                                @Override
                                                public void onMoreClick() {
                                                    if (product != null) {
                                                        if (TextUtil.isNotEmpty(product.getContent())) {
                                                            ARouterUtil.openSearch(product.getContent());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onSeeClick() {

                                                }
                                            });
                                            if (!dialog.isShowing()) {
                                                dialog.show();
                                            }
                                            break;
                                        case 2:
                                            clearClipboard();
                                            dismissDialog();
                                            dialog = DialogUtil.createGuessDialog(self, product, new DialogUtil.OnDialogClickListener() {
                                                @Override
                                                public void onMoreClick() {
                                                    if (product != null) {
                                                        if (TextUtil.isNotEmpty(product.getContent())) {
                                                            ARouterUtil.openSearch(product.getContent());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onSeeClick() {
                                                    JumpUtil.jumpToTaobaoItem(self, product);
                                                }
                                            });
                                            if (!dialog.isShowing()) {
                                                dialog.show();
                                            }
                                            break;
                                    }
                                }
                            }

                        }
                    });
        }
    }

    private void dismissDialog() {
        // A dialog that is not showing keeps its reference, and the next guess simply overwrites
        // it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void clearClipboard() {
        ClipBoardUtil.clearClipboard(self);
    }

    /**
     * 页面关闭消息
     */
    private static final int MESSAGE_WHAT_CALL_FRONT_CLOSED = 0x21;

    /**
     * Background thread started for each close request; at most one is referenced at a time.
     */
    private Thread jsThread;

    private Message pendingMessage;
    /**
     * Id of the most recent close request; the bridge listener writes it and the handler compares
     * against it.
     */
    int pendingCallbackId;

    /**
     * Created with the activity on the main thread, so it is bound to the main looper and handles
     * messages there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case MESSAGE_WHAT_CALL_FRONT_CLOSED:
                        int callbackId = msg.arg1;
                        String callbackName = (String) msg.obj;

                        try {
                            // A message whose id no longer matches pendingCallbackId is dropped.
                            // Example: requests 3 and then 4 arrive, so a queued message for 3 is
                            // ignored and the one for 4 closes the screen.
                            if (callbackId == pendingCallbackId && !isFinishing()) {
                                finish();
                            }
                        } catch (Exception e) {
                            // If finishing throws and a callback name was given, the page's
                            // function is called with a failure entity (rt 2, msg "fail").
                            // Example: callbackName cb yields the URL javascript:cb(...) with the
                            // serialized entity as its argument.
                            if (TextUtil.isNotEmpty(callbackName)) {
                                BaseH5Entity data = new BaseH5Entity();
                                data.setRt(2);
                                data.setMsg("fail");
                                String json = new Gson().toJson(data);

                                if (webView != null) {
                                    webView.loadUrl("javascript:" + callbackName + "(" + json + ")");
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 自定义的WebViewClient
     */
    private class BrowerWebViewClient extends BaseWebViewClient {

        /**
         * The schemes and prefixes go straight to BaseWebViewClient, and the overrides below add
         * title, refresh and overlay handling to the base behavior.
         */
        public BrowerWebViewClient(Activity activity, ArrayList<String> urlSchemes, ArrayList<String> intercepPrefixes) {
            super(activity, urlSchemes, intercepPrefixes);
        }

        /**
         * Both shouldOverrideUrlLoading variants only delegate, so URL interception is decided
         * entirely by the base class.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Every finished load overwrites the top-bar title with a non-empty document title, even
         * when a title was passed in the extras.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();

            if (TextUtil.isNotEmpty(title)) {
                bind.commonTopbar.tvTitle.setText("" + title);
            }

            // Only a load started by pull-to-refresh ends the refresh animation; the flag is
            // cleared first, so later loads do not repeat it.
            if (bind.refreshLayout != null && reloadRequested) {
                reloadRequested = false;
                bind.refreshLayout.finishRefresh(true);
            }

            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // This is the string-based error callback. Reports for the bridge-loaded scheme URL
            // and for non-http(s) URLs are ignored, so only web page failures show the overlay.
            if (!"wvjbscheme://__BRIDGE_LOADED__".equals(failingUrl) && isHttpUrl(failingUrl)) {
                showLoadingOrError();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Subresource errors are ignored, so a failing image or script does not cover the
            // page; only main-frame http(s) failures show the error view.
            if (request == null || error == null) {
                return;
            }

            if (request.isForMainFrame()) {
                String errorUrl = request.getUrl().toString();
                if (isHttpUrl(errorUrl)) {
                    showLoadingOrError();
                }
            }
        }
    }
}
