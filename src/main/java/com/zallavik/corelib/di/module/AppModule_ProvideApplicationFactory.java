/*
 * Returns the application held by an AppModule; get delegates to provideApplication. If the module
 * holds null, Preconditions.checkNotNull throws a NullPointerException. create is the static way
 * to build the factory.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory {

    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        // The assert only takes effect when assertions are enabled at run time.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideApplication();
    }

    public BaseApplication provideApplication() {
        return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApplication> create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }
}
