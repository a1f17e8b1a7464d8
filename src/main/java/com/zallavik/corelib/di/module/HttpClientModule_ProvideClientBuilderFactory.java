/*
 * Asks HttpClientModule for a new OkHttpClient.Builder on every get. A null result is rejected
 * with a NullPointerException through Preconditions.checkNotNull.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideClientBuilderFactory implements Factory {

    private final HttpClientModule module;

    public HttpClientModule_ProvideClientBuilderFactory(HttpClientModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideClientBuilder();
    }

    public OkHttpClient.Builder provideClientBuilder() {
        return Preconditions.checkNotNull(module.createClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator; the factory keeps this module for all later get calls.
     */
    public static Factory<OkHttpClient.Builder> create(HttpClientModule module) {
        return new HttpClientModule_ProvideClientBuilderFactory(module);
    }
}
