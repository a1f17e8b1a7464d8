/*
 * Dagger member injection for MainFragment. create wraps a provider of MainFragmentPresenter, and
 * injectMembers passes that provider and the fragment to
 * BaseFragment_MembersInjector.injectPresenter, the step shared by fragments built on
 * BaseFragment.
 */
package com.zallavik.home.ui;

import com.zallavik.corelib.base.BaseFragment_MembersInjector;
import com.zallavik.home.presenter.MainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFragmentPresenter> presenterProvider;

  public MainFragment_MembersInjector(Provider<MainFragmentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainFragmentPresenter> presenterProvider) {
    return new MainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
