/*
 * Hands out the interceptor list of a GlobalConfigModule. The list object itself is returned, so
 * callers get the same instance the builder filled.
 */
package com.zallavik.corelib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory {

    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInterceptors();
    }

    public List<Interceptor> provideInterceptors() {
        // The builder always starts with an empty list, so a module with no interceptors added
        // yields an empty list, not null.
        return Preconditions.checkNotNull(module.getInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Interceptor>> create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideInterceptorsFactory(module);
    }
}
