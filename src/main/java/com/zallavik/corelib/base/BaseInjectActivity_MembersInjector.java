/*
 * Two static setters that fill BaseInjectActivity's package-private injector fields, each with one
 * get() from the provider passed in; they must run before a fragment asks the activity for an
 * injector, or that fragment gets null.
 */
package com.zallavik.corelib.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseInjectActivity_MembersInjector {

  public static void injectSupportFragmentInjector(
      BaseInjectActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
  }

  public static void injectFrameworkFragmentInjector(
      BaseInjectActivity instance,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
  }
}
