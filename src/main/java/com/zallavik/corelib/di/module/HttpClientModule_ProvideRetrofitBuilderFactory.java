/*
 * Asks HttpClientModule for a fresh Retrofit.Builder on every get, so each Retrofit built from it
 * starts unconfigured. A null builder raises a NullPointerException.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpClientModule_ProvideRetrofitBuilderFactory implements Factory {

    private final HttpClientModule module;

    public HttpClientModule_ProvideRetrofitBuilderFactory(HttpClientModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideRetrofitBuilder();
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        return Preconditions.checkNotNull(module.createRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator; the factory keeps this module for all later calls.
     */
    public static Factory<Retrofit.Builder> create(HttpClientModule module) {
        return new HttpClientModule_ProvideRetrofitBuilderFactory(module);
    }
}
