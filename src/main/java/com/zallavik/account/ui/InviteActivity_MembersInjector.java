/*
 * Injects InviteActivity's dependencies from three providers supplied at construction. The two
 * fragment injectors are set through BaseInjectActivity_MembersInjector, then the presenter
 * through BaseActivity_MembersInjector, in that order. create is a static factory that does the
 * same as the constructor.
 */
package com.zallavik.account.ui;

import android.support.v4.app.Fragment;

import com.zallavik.account.presenter.InvitePresenter;
import com.zallavik.corelib.base.BaseActivity_MembersInjector;
import com.zallavik.corelib.base.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  private final Provider<InvitePresenter> presenterProvider;

  public InviteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<InvitePresenter> presenterProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored as given.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<InvitePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null instance raises NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The support and framework fragment injectors are set before the presenter; each call
    // receives the provider object itself.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector);
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector);
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
