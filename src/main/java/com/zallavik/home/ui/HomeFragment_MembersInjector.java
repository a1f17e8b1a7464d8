/*
 * Sets up a HomeFragment's presenter: injectMembers throws a NullPointerException for a null
 * fragment and otherwise passes the fragment and the presenter provider to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.zallavik.home.ui;

import com.zallavik.corelib.base.BaseFragment_MembersInjector;
import com.zallavik.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector
    implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter>
      presenterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> presenterProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only forwards to the constructor.
   */
  public static MembersInjector<HomeFragment> create(
        Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
