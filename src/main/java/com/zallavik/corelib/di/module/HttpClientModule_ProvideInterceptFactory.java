/*
 * Turns the RequestInterceptor from its provider into an okhttp3 Interceptor through
 * HttpClientModule.adaptInterceptor, which returns the same object typed as Interceptor. Each get
 * asks the provider again. If the provider gives null, it passes through adaptInterceptor and is
 * rejected with a NullPointerException.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.http.base.interceptor.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class HttpClientModule_ProvideInterceptFactory implements Factory {

    private final HttpClientModule module;

    private final Provider<RequestInterceptor> requestInterceptorProvider;

    public HttpClientModule_ProvideInterceptFactory(HttpClientModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert requestInterceptorProvider != null;
        this.requestInterceptorProvider = requestInterceptorProvider;
    }

    @Override
    public Object get() {
        return provideInterceptor();
    }

    public Interceptor provideInterceptor() {
        // Nothing is wrapped: the result is the provider's own instance.
        return Preconditions.checkNotNull(module.adaptInterceptor(requestInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(HttpClientModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
        return new HttpClientModule_ProvideInterceptFactory(module, requestInterceptorProvider);
    }
}
