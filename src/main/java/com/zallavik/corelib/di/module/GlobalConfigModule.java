/*
 * Carries the HTTP settings chosen through its Builder: base URL, request handler, interceptor
 * list and cache folder. The Builder starts with an empty interceptor list and a preset base URL,
 * callers override what they need, and build passes the builder's fields to a new module. The
 * package-private getters are what the provide factories read.
 */
package com.zallavik.corelib.di.module;

import android.text.TextUtils;

import com.zallavik.corelib.http.base.interceptor.HttpRequestHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class GlobalConfigModule {

    private HttpUrl baseUrl;//api前缀
    private HttpRequestHandler requestHandler;//处理http请求和将结果转换为需要的类型
    private List<Interceptor> interceptors;//处理日志拦截器
    private File cacheFile;//设置缓存文件夹

    /**
     * Only Builder.build() can create instances.
     */
    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.requestHandler = builder.requestHandler;
        // This is the builder's own list, not a copy, so interceptors added to the builder after
        // build also show up in the module.
        this.interceptors = builder.interceptors;
        this.cacheFile = builder.cacheFile;
    }

    /**
     * 构建GlobalConfigModule
     */
    public static Builder builder() {
        return new Builder();
    }

    List<Interceptor> getInterceptors() {
        return interceptors;
    }

    HttpUrl getBaseUrl() {
        return baseUrl;
    }

    HttpRequestHandler getRequestHandler() {
        // An unset handler becomes HttpRequestHandler.DEFAULT here instead of reaching the provide
        // factory as null.
        return requestHandler == null ? HttpRequestHandler.DEFAULT : requestHandler;
    }


    /**
     * 用于构建GlobalConfigModule参数类
     */

    public static final class Builder {

        private HttpUrl baseUrl;
        private List<Interceptor> interceptors;
        private HttpRequestHandler requestHandler;
        private File cacheFile;

        private Builder() {
            interceptors = new ArrayList<>();
            // Base URL used when setBaseUrl is never called.
            baseUrl = HttpUrl.parse("https://api.github.com/");
        }

        public Builder setBaseUrl(String baseUrl) {
            // Only null or empty strings are rejected here; any other string goes straight to
            // HttpUrl.parse.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new IllegalArgumentException("baseurl can not be empty");
            }
            // HttpUrl.parse returns null for text it can't parse, such as "not a url"; that null
            // is stored, and the base-URL factory's null check rejects it later.
            this.baseUrl = HttpUrl.parse(baseUrl);
            return this;
        }


        public Builder setRequestHandler(HttpRequestHandler requestHandler) {
            this.requestHandler = requestHandler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
