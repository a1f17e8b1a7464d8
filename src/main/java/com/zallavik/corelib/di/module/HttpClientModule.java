/*
 * Builds the HTTP stack. It makes an OkHttpClient with fixed timeouts, one network interceptor and
 * any extra application interceptors, and a Retrofit that uses that client, a base URL, RxJava2
 * call adapters and Gson conversion. The builders come from separate methods and are passed in,
 * and the factories in this package wire the pieces together.
 */
package com.zallavik.corelib.di.module;

import com.google.gson.Gson;
import com.zallavik.corelib.http.base.interceptor.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Title:注入模块参数
 */
public class HttpClientModule {


    OkHttpClient createOkHttpClient(OkHttpClient.Builder builder, Interceptor interceptor, List<Interceptor> interceptors) {
        // Sets 20-second connect and read timeouts. The single interceptor runs as a network
        // interceptor, only for calls that reach the network, while list entries are application
        // interceptors; a null or empty list adds none.
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor);
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor externalInterceptor : interceptors) {
                builder.addInterceptor(externalInterceptor);//处理外来拦截器
            }
        }
        return builder.build();
    }

    Retrofit createRetrofit(Retrofit.Builder builder,
                            OkHttpClient client, HttpUrl url) {
        // GsonConverterFactory.create() makes its own Gson rather than using the one from
        // createGson.
        return builder.baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    Retrofit.Builder createRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    Interceptor adaptInterceptor(RequestInterceptor requestInterceptor) {
        return requestInterceptor;
    }

    public Gson createGson() {
        return new Gson();
    }
}
