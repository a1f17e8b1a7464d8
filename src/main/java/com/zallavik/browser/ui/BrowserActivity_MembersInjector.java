/*
 * Injects BrowserActivity's dependencies after the activity exists. The support and framework
 * fragment dispatching injectors are handed to BaseInjectActivity's injector, and the presenter
 * provider to BaseActivity's injector. injectMembers only delegates to injectFields, which
 * performs the null check and the three injections in a fixed order. The providers are passed on
 * to the base injectors rather than resolved here.
 */
package com.zallavik.browser.ui;

import android.support.v4.app.Fragment;

import com.zallavik.browser.presenter.BrowserPresenter;
import com.zallavik.corelib.base.BaseActivity_MembersInjector;
import com.zallavik.corelib.base.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  /**
   * Two fragment injector providers are needed because the support library Fragment and the
   * framework android.app.Fragment are distinct types, each with its own dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAppFragmentInjectorProvider;

  private final Provider<BrowserPresenter> presenterProvider;

  /**
   * All three providers are fixed at construction and checked only by assert statements, which do
   * nothing unless assertions are enabled.
   */
  public BrowserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          dispatchingAppFragmentInjectorProvider,
      Provider<BrowserPresenter> presenterProvider) {
    assert dispatchingFragmentInjectorProvider != null;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    assert dispatchingAppFragmentInjectorProvider != null;
    this.dispatchingAppFragmentInjectorProvider = dispatchingAppFragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          dispatchingAppFragmentInjectorProvider,
      Provider<BrowserPresenter> presenterProvider) {
    return new BrowserActivity_MembersInjector(
        dispatchingFragmentInjectorProvider,
        dispatchingAppFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    injectFields(instance);
  }

  /**
   * Fails fast on a null activity, then injects both fragment injectors before the presenter, each
   * through the base class injector that owns the field.
   */
  public void injectFields(BrowserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, dispatchingFragmentInjectorProvider);
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, dispatchingAppFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
