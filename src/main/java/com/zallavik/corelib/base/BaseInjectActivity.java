/*
 * Injects the activity with dagger-android before anything else in onCreate. It then hands out the
 * two dispatching injectors it received, one for support fragments and one for framework
 * fragments. Fragments hosted here ask the activity for these injectors when they inject
 * themselves.
 */
package com.zallavik.corelib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 注入基类：创建前由 dagger-android 注入，并为其中的 Fragment 提供注入器
 */
public abstract class BaseInjectActivity extends SupportActivity implements HasSupportFragmentInjector, HasFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate: fragments restored there attach and ask this activity
        // for an injector, which has to be set already.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
