/*
 * Sets a MainActivity's injected members from three providers held since construction. Dagger
 * reaches it through create or the constructor and then calls injectMembers, which defers to
 * injectMainActivity. That method passes each Provider object, not a value taken from it, to
 * static helpers of the base-class injectors in a fixed order: support fragment injector,
 * framework fragment injector, then presenter. The null check comes before any helper runs, so a
 * null instance leaves nothing half set.
 */
package com.zallavik.main.ui;

import android.support.v4.app.Fragment;

import com.zallavik.corelib.base.BaseActivity_MembersInjector;
import com.zallavik.corelib.base.BaseInjectActivity_MembersInjector;
import com.zallavik.main.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills a MainActivity's injected members from three providers. Each field is set through the
 * base-class injectors rather than directly.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      fragmentInjector;

  private final Provider<MainPresenter> mainPresenter;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<MainPresenter> mainPresenter) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert mainPresenter != null;
    this.mainPresenter = mainPresenter;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<MainPresenter> mainPresenter) {
    // create is the factory form of the constructor, and both give an injector bound to the same
    // three providers.
    return new MainActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, mainPresenter);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivity(instance);
  }

  /**
   * Throws NullPointerException on a null instance before any field is set. The base-class members
   * are set first, then the presenter.
   */
  public void injectMainActivity(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector);
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, fragmentInjector);
    BaseActivity_MembersInjector.injectPresenter(instance, mainPresenter);
  }
}
