/*
 * Builds an OkHttpClient from a builder, a network interceptor and a list of extra interceptors,
 * which it pulls from three providers and passes to HttpClientModule.createOkHttpClient. Each get
 * pulls all three again and builds a new client. A null client raises a NullPointerException.
 * create and the constructor take the same four arguments.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideClientFactory implements Factory {

    private final HttpClientModule module;

    /**
     * Supplies the builder that createOkHttpClient configures and then builds.
     */
    private final Provider<OkHttpClient.Builder> clientBuilderProvider;

    /**
     * Supplies the interceptor that is added as a network interceptor.
     */
    private final Provider<Interceptor> interceptorProvider;

    /**
     * Supplies the interceptors added as application interceptors; the list may be empty.
     */
    private final Provider<List<Interceptor>> interceptorsProvider;

    public HttpClientModule_ProvideClientFactory(HttpClientModule module, Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<Interceptor> interceptorProvider, Provider<List<Interceptor>> interceptorsProvider) {
        assert module != null;
        this.module = module;
        assert clientBuilderProvider != null;
        this.clientBuilderProvider = clientBuilderProvider;
        assert interceptorProvider != null;
        this.interceptorProvider = interceptorProvider;
        assert interceptorsProvider != null;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public Object get() {
        return provideClient();
    }

    public OkHttpClient provideClient() {
        // The providers are called in argument order: builder, then interceptor, then list.
        return Preconditions.checkNotNull(module.createOkHttpClient(clientBuilderProvider.get(), interceptorProvider.get(), interceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(HttpClientModule module, Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<Interceptor> interceptorProvider, Provider<List<Interceptor>> interceptorsProvider) {
        return new HttpClientModule_ProvideClientFactory(module, clientBuilderProvider, interceptorProvider, interceptorsProvider);
    }
}
