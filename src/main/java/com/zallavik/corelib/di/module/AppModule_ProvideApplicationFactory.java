package com.zallavik.corelib.di.module;

import com.zallavik.corelib.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory {

    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        // Runs only when Java assertions are enabled. Otherwise a null module fails later, in
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideApplication();
    }

    public BaseApplication provideApplication() {
        // A null application throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApplication> create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }
}
