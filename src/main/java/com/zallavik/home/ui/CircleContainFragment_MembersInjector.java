/*
 * Sets up a CircleContainFragment's presenter: injectMembers throws a NullPointerException for a
 * null fragment and otherwise hands the fragment and the presenter provider to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.zallavik.home.ui;

import com.zallavik.corelib.base.BaseFragment_MembersInjector;
import com.zallavik.home.presenter.CircleContainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleContainFragment_MembersInjector
    implements MembersInjector<CircleContainFragment> {
  private final Provider<CircleContainPresenter>
      presenterProvider;

  public CircleContainFragment_MembersInjector(
      Provider<CircleContainPresenter> presenterProvider) {
    // The provider is required, but the assert checks it only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only wraps the constructor.
   */
  public static MembersInjector<CircleContainFragment> create(
        Provider<CircleContainPresenter> presenterProvider) {
    return new CircleContainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleContainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
