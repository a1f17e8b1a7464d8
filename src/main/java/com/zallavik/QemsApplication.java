/*
 * Sets up app-wide services for the Application object: initComponent builds the Dagger component
 * and injects this object, attachBaseContext installs multidex, and onCreate starts crash capture,
 * logging, Bugly, fragments, sharing, push, the TaoBao helper and the EasyHttp client in that
 * order. A static instance exposes the object to other code once onCreate has run. The items and
 * tags lists hold strings shared across screens. Every EasyHttp request carries a User-Agent built
 * from system info and a device id, and HTTPS hostnames are checked by a verifier that defers to
 * the platform default.
 */
package com.zallavik;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.zallavik.baichuan.TaoBaoUtil;
import com.zallavik.bugly.BuglyUtil;
import com.zallavik.corelib.base.BaseApplication;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.SystemInfoUtil;
import com.zallavik.di.DaggerAppComponent;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.receiver.PushManage;
import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.rxeasyhttp.cache.model.CacheMode;
import com.zallavik.rxeasyhttp.model.HttpHeaders;
import com.zallavik.rxeasyhttp.utils.HttpLog;
import com.zallavik.share.ShareSdkUtil;
import com.zallavik.user.AboutActivity;
import com.simple.spiderman.SpiderMan;
import com.ta.utdid2.device.UTDevice;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class QemsApplication extends BaseApplication {

    private static QemsApplication instance;
    public static int counter = 0;

    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();

    @Override
    protected void initComponent() {
        DaggerAppComponent.builder()
                .cacheModule(createCacheModule())
                .appModule(createAppModule())
                .globalConfigModule(createGlobalConfigModule())
                .httpClientModule(createHttpClientModule())
                .serviceModule(createServiceModule())
                .build().inject(this);
    }

    /**
     * Null or empty input leaves the current items untouched instead of clearing them; otherwise
     * the contents are replaced in the same ArrayList, so a list already obtained from getItems
     * sees the new values.
     */
    public void setItems(ArrayList<String> itemStrings) {
        if (itemStrings != null && itemStrings.size() > 0) {
            items.clear();
            items.addAll(itemStrings);
        }
    }

    /**
     * Returns the live list rather than a copy, so any caller's changes are visible to all other
     * users.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files so classes outside the main dex can be reached before
        // onCreate touches them.
        MultiDex.install(this);
    }

    public static QemsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any other setup because initPush and the TaoBaoUtil call both read
        // instance. getInstance returns null until this line runs.
        instance = this;


        //初始化SpiderMan
        SpiderMan.getInstance().init(this)
                .setEnable(false)
                .showCrashMessage(true)
               .setOnCrashListener((thread, e, model) -> LogUtil.logDebugTagged("Crash","msg:" + model.getExceptionMsg()));

        // Called only to create the session singleton early; the returned value is discarded.
        Session.getInstance();
        //初始化日志打印框架
        initLogger();

        //腾讯bugly异常捕获
        ArrayList<Class> canShowUpgradeActs = new ArrayList<>();
        // Only these two activities are passed to Bugly as screens that may show the upgrade
        // prompt.
        canShowUpgradeActs.add(AboutActivity.class);
        canShowUpgradeActs.add(MainActivity.class);
        BuglyUtil.initBugly(this,R.mipmap.icon,R.mipmap.icon,R.mipmap.icon,canShowUpgradeActs,"YOUR_BUGLY_APP_ID","anzhi");

        //初始化第三方框架
        initFragmentation();
        ShareSdkUtil.getInstance(this).configureAll(false);
        initPlaceholder();
        initPush();
        // instance equals this here because it was assigned at the top of onCreate.
        TaoBaoUtil.getInstance().init(instance);
        //EasyHttp
        initEasyHttp();
    }

    private void initEasyHttp() {
        // Must run before the getInstance configuration below.
        EasyHttp.init(this);
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", getUserAgent());
        // Timeouts are in milliseconds: 15 s for connect and read, 10 s for write. A failed
        // request is retried up to 3 times with a 100 ms delay that grows by 100 ms. The base URL
        // comes from the qems.api.url system property, falling back to the given default. The
        // cache size is 100 × 1024 × 1024 = 104,857,600 bytes.
        EasyHttp.getInstance()
                //打开调试日志
                .debug("RxEasyHttp", true)
                .setConnectTimeout(15000L)                    //全局连接超时时间
                .setReadTimeOut(15000L)                 //全局读取超时时间
                .setWriteTimeOut(10000L)                //全局写入超时时间
                //全局超时重连次数
                .setRetryCount(3)
                .setRetryDelay(100)
                .setRetryIncreaseDelay(100)
                //全局URL
                .setBaseUrl(System.getProperty("qems.api.url", "https://api.shop.example"))
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheMaxSize(100L * 1024 * 1024)
                .setCacheVersion(1)
                .setHostnameVerifier(new UnSafeHostnameVerifier("https://api.shop.example"))
                .addCommonHeaders(headers);
    }

    /**
     * Joins the system info string, the UTDID and a trailing semicolon; if reading the device id
     * throws, only the system info plus ";" is returned.
     */
    private String getUserAgent() {
        String systemVersion = SystemInfoUtil.getSystemInfo(this);
        String userAgent;
        try {
            userAgent = systemVersion + UTDevice.getUtdid(this) + ";";
        } catch (Exception e) {
            e.printStackTrace();
            userAgent = systemVersion + ";";
        }
        return userAgent;
    }

    /**
     * 初始化日志打印框架
     */
    private void initLogger() {
        // LogLevel.NONE silences all XLog output, and t() adds thread info to each line.
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(LogLevel.NONE)
                .tag("miao")
                .t()
                .build();
        XLog.init(config);
    }

    public void initPush() {
        // Reads the static instance, so it depends on onCreate having set it first.
        PushManage.getInstance(instance).start();
    }

    private void initPlaceholder() {
    }

    private void initFragmentation() {
        // Uses the bubble stack view with debug off; the handler body is empty, so exceptions
        // passed to it are dropped.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                // 设置捕获异常回调
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                }).install();
    }


    /**
     * Https请求时使用
     */
    public class UnSafeHostnameVerifier implements HostnameVerifier {
        /**
         * Only checked for being non-empty; the hostname itself is judged by the platform default
         * verifier.
         */
        private String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
            HttpLog.info("###############　UnSafeHostnameVerifier " + host);
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            HttpLog.info("############### verify " + hostname + " " + host);
            // With host set, verify("api.shop.example", s) returns whatever the default verifier
            // decides; with a null or empty host it returns false without calling the default
            // verifier.
            return host != null && !"".equals(host)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

}
