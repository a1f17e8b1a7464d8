/*
 * Holds the HTTP settings every request starts from and hands out GET and POST requests. init
 * stores the Application that getContext later returns, and getInstance lazily creates the one
 * shared settings object. Both should therefore run before the first request. The setters write
 * into one OkHttpClient.Builder, a common header map and plain retry fields. Requests built by get
 * and post read these back through the getters, the base URL when they are created and the rest
 * when they run.
 */
package com.zallavik.rxeasyhttp;

import android.app.Application;
import android.content.Context;

import com.zallavik.rxeasyhttp.cache.model.CacheMode;
import com.zallavik.rxeasyhttp.model.HttpHeaders;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;
import com.zallavik.rxeasyhttp.utils.HttpLog;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：init(Application) 初始化，getInstance() 取单例设置全局参数，get/post 创建请求
 */
public final class EasyHttp {
    /**
     * Stays null until init is called, and getContext returns null until then.
     */
    private static Application sContext;
    private static EasyHttp singleton;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String baseUrl;
    /**
     * All three retry values start at 0, so BaseRequest retries nothing until setRetryCount raises
     * the count.
     */
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized EasyHttp getInstance() {
        if (singleton == null) {
            singleton = new EasyHttp();
        }
        return singleton;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** 调试日志 */
    public EasyHttp debug(String tag, boolean isPrintLog) {
        HttpLog.sTagPrefix = tag;
        // One flag drives all three log levels, so debug, info and error output switch on or off
        // together.
        HttpLog.isDebug = HttpLog.isInfo = HttpLog.isError = isPrintLog;
        return this;
    }

    /** 全局连接超时时间（毫秒） */
    public EasyHttp setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /** 全局读取超时时间（毫秒） */
    public EasyHttp setReadTimeOut(long readTimeout) {
        okHttpClientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /** 全局写入超时时间（毫秒） */
    public EasyHttp setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /** 全局超时重连次数 */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** 重连间隔（毫秒） */
    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    /** 每次重连间隔的增量（毫秒） */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    /** 全局URL */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** 缓存模式；本版本没有响应缓存（CacheMode 只有 NO_CACHE），以下三项不保存 */
    public EasyHttp setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long cacheMaxSize) {
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    public EasyHttp setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier);
        return this;
    }

    /** 全局公共请求头 */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        // putAll overwrites a header already stored under the same name but keeps that name's
        // first position in the LinkedHashMap.
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        // Each call builds a new client from the builder's current settings, so a timeout changed
        // later applies only to clients built afterwards.
        return okHttpClientBuilder.build();
    }

    public HttpHeaders getCommonHeaders() {
        // The map itself is returned, and BaseRequest reads it on every call, so headers added
        // later reach requests that have not run yet.
        return commonHeaders;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }
}
