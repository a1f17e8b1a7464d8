/*
 * Creates HomePresenter objects on demand. get() reads the view and model providers, constructs
 * the presenter, and lets the members injector fill its injected fields before returning it.
 */
package com.zallavik.home.presenter;

import com.zallavik.home.contract.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link HomePresenter}
 */
public final class HomePresenter_Factory
    implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter>
      membersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<HomeContract.Model> modelProvider;

  /**
   * All three arguments are required, but the asserts check this only when assertions are turned
   * on.
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
        Provider<HomeContract.View> viewProvider,
        Provider<HomeContract.Model> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePresenter get() {
    // A new HomePresenter is built on each call, and the object that injectMembers receives is the
    // one returned.
    return MembersInjectors.injectMembers(membersInjector,
        new HomePresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * create is a plain static wrapper around the constructor.
   */
  public static Factory<HomePresenter> create(
        MembersInjector<HomePresenter> membersInjector,
        Provider<HomeContract.View> viewProvider,
        Provider<HomeContract.Model> modelProvider) {
    return new HomePresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
