/*
 * Returns a new Gson from HttpClientModule.createGson on every get. A null result would raise a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.zallavik.corelib.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProvideGsonFactory implements Factory {

    private final HttpClientModule module;

    public HttpClientModule_ProvideGsonFactory(HttpClientModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideGson();
    }

    public Gson provideGson() {
        return Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that binds the factory to one module.
     */
    public static Factory<Gson> create(HttpClientModule module) {
        return new HttpClientModule_ProvideGsonFactory(module);
    }
}
