package com.zallavik.baichuan;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton around the Alibaba Baichuan trade SDK. init starts the SDK
 * asynchronously and only logs whether it succeeded or failed. The show methods open a URL
 * natively, an item detail page natively, or pages inside a caller-supplied WebView. Each show
 * call attaches tracking params and a new TradeCallback. The detail methods build taoke params
 * from a pid, taking the adzone id from its last "_" segment. The WebView methods set the SDK
 * channel globally before showing.
 */
public class TaoBaoUtil {
    public static String TAG = "alibaba";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static TaoBaoUtil instance;
    private TaoBaoUtil() {
    }

    public static TaoBaoUtil getInstance() {
        // The first check avoids locking once the instance exists. The second check, under the
        // lock, stops two threads from both creating one.
        if (instance == null) {
            synchronized (TaoBaoUtil.class) {
                if (instance == null) {
                    instance = new TaoBaoUtil();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        //在Application中执行百川SDK初始化
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "阿里百川SDK初始化成功");
            }

            /**
             * 初始化失败回调
             * @param code 错误码
             * @param msg 错误信息
             */
            @Override
            public void onFailure(int code, String msg) {
                Log.e(TAG, "初始化失败,错误码=" + code + " / 错误消息=" + msg);
            }
        });
    }

    /**
     * A pid must split into more than this many parts, so at least 4, before a suffix is taken.
     */
    private int minSegments = 3;

    /**
     * 从pid中获得adzoneId
     *
     * @return pid 按 "_" 分段多于3段时返回最后一段，否则返回空字符串
     */
    private String extractSuffix(String pid) {
        String suffix = "";
        try {
            if (null != pid && !TextUtils.isEmpty(pid)) {
                // Example: "mm_1_2_3" splits into 4 parts, and 4 > 3, so the result is "3".
                // "mm_1_2" gives 3 parts, so the result is "". String.split drops trailing empty
                // parts, so "mm_1_2_" also gives 3 parts and "".
                String[] arrays = pid.split("_");
                if (null != arrays && arrays.length > minSegments) {
                    suffix = arrays[arrays.length - 1];
                }
            }
        } catch (Exception e) {

        }
        return suffix;
    }

    private AlibcShowParams createShowParams(OpenType openType, boolean isBackUrl) {
        return new AlibcShowParams(openType, isBackUrl);
    }

    /**
     * 打开链接
     *
     * @return 链接为空时返回 false
     */
    public boolean showPage(Activity activity, String url) {
        // A null or empty URL returns false without calling the SDK.
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> trackParams = new HashMap();
            trackParams.put("isv_code", "1");
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, true);
            AlibcTrade.show(activity, new AlibcPage(url), showParams, null, trackParams, new TradeCallback());
            return true;
        }
        return false;
    }

    public void showDetail(Activity activity, String itemId, String pid) {
        try {
            Map<String, String> trackParams = new HashMap();
            trackParams.put("isv_code", "1");
            // Always built with the adzone, so the detail page carries pid, adzone id and
            // taokeAppkey.
            AlibcTaokeParams taokeParams = createTaokeParams(pid, true);
            AlibcShowParams showParams = createShowParams(OpenType.Native, false);
            AlibcBasePage alibcBasePage = new AlibcDetailPage(itemId);
            Log.e(TAG, "pidExit:" + taokeParams.isPidExist() + ",pid:" + taokeParams.pid);
            AlibcTrade.show(activity, alibcBasePage, showParams, taokeParams, trackParams, new TradeCallback());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 创建淘客参数
     *
     * @param withAdzone 为 true 时设置 adzoneId 和 taokeAppkey
     */
    private AlibcTaokeParams createTaokeParams(String pid, boolean withAdzone) {
        AlibcTaokeParams params = new AlibcTaokeParams();
        // The pid is set even when null or empty. In that case extractSuffix returns "" and the
        // adzone id is empty.
        params.setPid(pid);
        if (withAdzone) {
            String adzoneId = extractSuffix(pid);
            // The adzone id is written both to the public field and through the setter.
            params.adzoneid = adzoneId;
            params.setAdzoneid(adzoneId);
            params.extraParams = new HashMap<String, String>();
            params.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        }
        return params;
    }

    /**
     * 功能描述：在 WebView中展示商品详情
     *
     * @param activity    传入参数 activity
     * @param channel     渠道
     * @param pid         传入参数 pid
     * @param itemId      传入参数itemId
     * @param webView     传入参数 webView
     * @param webViewClient 可以传递指定的webViewClient
     * @param webChromeClient 可以传递指定的webChromeClient
     */
    public void showDetailInWebView(Activity activity,String channel, String pid,
                                    String itemId, WebView webView,
                                    WebViewClient webViewClient,
                                    WebChromeClient webChromeClient) {
        Map<String, String> trackParams = new HashMap<>();
        // Changes the SDK-wide channel, so it also affects later show calls until another
        // setChannel.
        AlibcTradeSDK.setChannel("0", channel);
        AlibcTaokeParams taokeParams = createTaokeParams(pid, true);
        //   显示详情
        AlibcTrade.show(activity, webView, webViewClient, webChromeClient,
                new AlibcDetailPage(itemId), new AlibcShowParams(OpenType.H5, false),
                taokeParams, trackParams, new TradeCallback());
    }

    /**
     * 功能描述：在 WebView中进行页面展示
     *
     * @param activity  传入参数 activity
     * @param webView   传入参数 webView
     * @param url       传入参数url
     * @param  channel  渠道
     */
    public void showWebPageWithChannel(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url, String pid,String channel) {
        // A null or empty channel is normalized to "", which resets the channel.
        if (TextUtils.isEmpty(channel)) {
            AlibcTradeSDK.setChannel("0", "");
        } else {
            AlibcTradeSDK.setChannel("0", channel);
        }
        showH5Page(activity, webView, webViewClient,webChromeClient, new AlibcPage(url));
    }

    /**
     * 功能描述：在 WebView中进行页面展示
     *
     * @param activity  传入参数 activity
     * @param webView   传入参数 WebView
     * @param webViewClient 传入参数 WebViewClient
     * @param webChromeClient 传入参数 webChromeClient
     * @param url       传入参数url
     */
    public void showWebPage(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url) {
        // Empty pid and channel mean the channel is reset to "" before showing.
        showWebPageWithChannel(activity, webView, webViewClient,webChromeClient, url, "", "");
    }

    private void showH5Page(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcBasePage alibcBasePage) {
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");

        // Taoke params are null here, so H5 pages opened this way carry no pid or adzone id.
        AlibcTrade.show(activity, webView, webViewClient, webChromeClient, alibcBasePage, new AlibcShowParams(OpenType.H5, false), null, exParams, new TradeCallback());
    }
}
