/*
 * Holds the application instance and supplies a scheduler provider for app-wide injection; the
 * factories in this package read both through getApplication and provideSchedulerProvider.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.base.BaseApplication;
import com.zallavik.corelib.di.module.sheduler.AppSchedulerProvider;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;

/**
 * 提供业务基类或者整个应用的一些注入，以便全局使用
 */
public class AppModule {

    private BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    public BaseApplication getApplication() {
        return application;
    }

    public SchedulerProvider provideSchedulerProvider() {
        // A new AppSchedulerProvider is created on each call.
        return new AppSchedulerProvider();
    }

}
