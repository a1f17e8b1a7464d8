/*
 * Returns the module's request handler, which is HttpRequestHandler.DEFAULT when none was set on
 * the builder. A null result is still rejected with a NullPointerException.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.http.base.interceptor.HttpRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalConfigModule_ProvideHttpRequestHandlerFactory implements Factory {

    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideHttpRequestHandlerFactory(GlobalConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideHttpRequestHandler();
    }

    /**
     * Each call goes through getRequestHandler, which applies the DEFAULT fallback.
     */
    public HttpRequestHandler provideHttpRequestHandler() {
        return Preconditions.checkNotNull(module.getRequestHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpRequestHandler> create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideHttpRequestHandlerFactory(module);
    }
}
