/*
 * Builds one HTTP call from a base URL, a relative URL, parameters, headers and timeouts, and runs
 * it through RxJava. Subclasses only decide, in build, where the parameters go. execute wraps call
 * in an Observable that retries connect failures and timeouts, then passes the result through
 * RxUtil's transformer into a CallBackSubsciber. call resolves the URL, adds the global headers
 * and then the per-request ones, and returns code, status text and body for any status.
 */
package com.zallavik.rxeasyhttp.request;

import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.rxeasyhttp.callback.CallBack;
import com.zallavik.rxeasyhttp.model.ApiResult;
import com.zallavik.rxeasyhttp.model.HttpHeaders;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.subsciber.CallBackSubsciber;
import com.zallavik.rxeasyhttp.utils.HttpLog;
import com.zallavik.rxeasyhttp.utils.RxUtil;
import com.zallavik.rxeasyhttp.utils.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求基类：超时、请求头、参数、baseUrl 都可以单独设置，没设置的用 EasyHttp 的全局设置
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    /**
     * Copied from the global settings when the request is created, so a later setBaseUrl on
     * EasyHttp does not reach a request that already exists.
     */
    protected String baseUrl = EasyHttp.getInstance().getBaseUrl();
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;

    public BaseRequest(String url) {
        this.url = url;
    }

    /** 连接超时时间（毫秒） */
    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    /** 读取超时时间（毫秒） */
    public R readTimeOut(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    /** 写入超时时间（毫秒） */
    public R writeTimeOut(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    /** 本次请求的 baseUrl */
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    /** 添加一个参数 */
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** 在 io 线程发送请求，失败时按全局次数和间隔重试连接失败和超时，结果在主线程交给 callBack */
    public Disposable execute(CallBack<String> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        return Observable.fromCallable(this::call)
                .retryWhen(errors -> {
                    // The counter lives inside the retryWhen handler, so each subscription counts
                    // its own retries from 0.
                    final int[] count = {0};
                    return errors.flatMap(e -> {
                        // Any error other than ConnectException or SocketTimeoutException, or a
                        // retry past the count, ends the stream with that error. An HTTP error
                        // status is an ApiResult here, not an exception, so it is never retried.
                        if (++count[0] > http.getRetryCount()
                                || !(e instanceof ConnectException || e instanceof SocketTimeoutException)) {
                            return Observable.<Long>error(e);
                        }
                        HttpLog.info("retry " + count[0] + ": " + e);
                        // The wait grows linearly: with a delay of 1000 and an increase of 500,
                        // retry 1 waits 1000 ms, retry 2 waits 1500 ms and retry 3 waits 2000 ms.
                        return Observable.timer(http.getRetryDelay() + (count[0] - 1) * http.getRetryIncreaseDelay(),
                                TimeUnit.MILLISECONDS, Schedulers.io());
                    });
                })
                .compose(RxUtil.<String>transformResultWithSchedulers())
                .subscribeWith(new CallBackSubsciber<>(EasyHttp.getContext(), callBack));
    }

    /** GET 把参数放进查询串，POST 放进表单 */
    protected abstract Request.Builder build(HttpUrl.Builder url);

    private ApiResult<String> call() throws Exception {
        // resolve follows URL rules: with a baseUrl ending in /api/, url "list" lands at
        // /api/list, "/list" replaces the whole path, and a full URL replaces the base.
        Request.Builder builder = build(HttpUrl.parse(baseUrl).resolve(url).newBuilder());
        for (Map.Entry<String, String> header : EasyHttp.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Per-request headers come second and header() replaces, so they win over a global header
        // of the same name.
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        HttpLog.debug("--> " + request.method() + " " + request.url());
        Response response = client().newCall(request).execute();
        try {
            String body = response.body().string();
            HttpLog.debug("<-- " + response.code() + " " + request.url() + " " + body);
            // A 4xx or 5xx status also comes back as an ApiResult, and the body is read in full
            // before the response is closed in finally.
            return new ApiResult<>(response.code(), response.message(), body);
        } finally {
            Utils.closeQuietly(response);
        }
    }

    private OkHttpClient client() {
        // Each call derives a new client from the global one. A timeout of 0 keeps the global
        // value, and per-request values never change the shared settings.
        OkHttpClient.Builder builder = EasyHttp.getInstance().getOkHttpClient().newBuilder();
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }
}
