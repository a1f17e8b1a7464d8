/*
 * Builds a Retrofit by pulling a builder, an OkHttpClient and a base URL from its providers and
 * passing them to HttpClientModule.createRetrofit. Each get pulls all three again, so if the
 * client provider builds anew, every Retrofit gets its own client. A null Retrofit raises a
 * NullPointerException.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpClientModule_ProvideRetrofitFactory implements Factory {

    private final HttpClientModule module;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Supplies the base URL; Retrofit.Builder.baseUrl rejects null.
     */
    private final Provider<HttpUrl> baseUrlProvider;

    public HttpClientModule_ProvideRetrofitFactory(HttpClientModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider) {
        assert module != null;
        this.module = module;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        return provideRetrofit();
    }

    public Retrofit provideRetrofit() {
        // The providers are called in argument order: builder, then client, then URL.
        return Preconditions.checkNotNull(module.createRetrofit(retrofitBuilderProvider.get(), clientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(HttpClientModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider) {
        return new HttpClientModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, clientProvider, baseUrlProvider);
    }
}
