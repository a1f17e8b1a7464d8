/*
 * Sets up a LoginActivity's injected fields from three Dagger providers. The providers are passed
 * to create or the constructor and kept in final fields. injectMembers passes them on in one fixed
 * sequence: the support-fragment injector and the framework-fragment injector go through
 * BaseInjectActivity's injector, then the LoginPresenter goes through BaseActivity's injector.
 * This is how the activity's presenter field gets filled before its views use it.
 */
package com.zallavik.account.ui;

import com.zallavik.account.presenter.LoginPresenter;
import com.zallavik.corelib.base.BaseActivity_MembersInjector;
import com.zallavik.corelib.base.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  @Override
  public void injectMembers(LoginActivity instance) {
    injectFields(instance);
  }

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that builds a new injector from the three providers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        fragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  public void injectFields(LoginActivity instance) {
    // A null instance fails fast with a clear message instead of failing inside the base
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, fragmentInjectorProvider);
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
