/*
 * Returns the base URL held by a GlobalConfigModule. If the module holds null, for example after
 * an unparseable setBaseUrl, get throws a NullPointerException through Preconditions.checkNotNull.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory {

    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideBaseUrl();
    }

    public HttpUrl provideBaseUrl() {
        return Preconditions.checkNotNull(module.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that binds the factory to one module.
     */
    public static Factory<HttpUrl> create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideBaseUrlFactory(module);
    }
}
