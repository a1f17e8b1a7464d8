/*
 * Asks an AppModule for a scheduler provider on each get, so every call yields a new
 * AppSchedulerProvider. A null result from the module raises a NullPointerException.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulersFactory implements Factory {

    private final AppModule module;

    public AppModule_ProvideSchedulersFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideSchedulers();
    }

    public SchedulerProvider provideSchedulers() {
        return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator; the returned factory keeps this module for all later calls.
     */
    public static Factory<SchedulerProvider> create(AppModule module) {
        return new AppModule_ProvideSchedulersFactory(module);
    }
}
