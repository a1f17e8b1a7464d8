/*
 * Serves as the root of dependency injection. onCreate stores the instance, starts ARouter and
 * then calls initComponent, where a subclass builds its component and injects the six dispatching
 * injectors. Activities, fragments, receivers, services and providers fetch those injectors
 * through the has-injector methods. Those methods return null until initComponent has injected
 * them. The create*Module methods are overridable hooks that build one new module each time they
 * are called.
 */
package com.zallavik.corelib.base;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.corelib.di.module.AppModule;
import com.zallavik.corelib.di.module.CacheModule;
import com.zallavik.corelib.di.module.GlobalConfigModule;
import com.zallavik.corelib.di.module.HttpClientModule;
import com.zallavik.corelib.di.module.ServiceModule;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 应用基类：dagger-android 的根，子类在 initComponent 中构建组件并注入这里的分发器
 */
public abstract class BaseApplication extends Application implements HasActivityInjector,
        HasFragmentInjector, HasSupportFragmentInjector, HasBroadcastReceiverInjector,
        HasServiceInjector, HasContentProviderInjector {

    /**
     * Set in onCreate; getInstance and getAppContext return null before that.
     */
    private static BaseApplication instance;

    /**
     * Package-private so BaseApplication_MembersInjector, in the same package, can assign these
     * fields.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code run by ARouter.init or initComponent can already call getInstance.
        instance = this;
        ARouter.init(this);
        initComponent();
    }

    /**
     * 构建 Dagger 组件并注入本应用
     */
    protected abstract void initComponent();

    protected AppModule createAppModule() {
        return new AppModule(this);
    }

    protected CacheModule createCacheModule() {
        // The cache module is rooted at the app's internal cache directory.
        return new CacheModule(getCacheDir());
    }

    protected GlobalConfigModule createGlobalConfigModule() {
        // A config built with no builder settings; subclasses override this method to supply their
        // own.
        return GlobalConfigModule.builder().build();
    }

    protected HttpClientModule createHttpClientModule() {
        return new HttpClientModule();
    }

    protected ServiceModule createServiceModule() {
        return new ServiceModule();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        return contentProviderInjector;
    }
}
