/*
 * Supplies LoginPresenter instances. Each get takes the current view and model from their
 * providers, builds the presenter with them, then passes it through the members injector, so the
 * presenter is returned only after its constructor arguments and its injected members are all set.
 */
package com.zallavik.account.presenter;

import com.zallavik.account.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> injector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<LoginContract.Model> modelProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> injector,
      Provider<LoginContract.View> viewProvider,
      Provider<LoginContract.Model> modelProvider) {
    // These null checks run only under enabled assertions; otherwise a null injector or provider
    // is stored as given.
    assert injector != null;
    this.injector = injector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        injector, new LoginPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> injector,
      Provider<LoginContract.View> viewProvider,
      Provider<LoginContract.Model> modelProvider) {
    return new LoginPresenter_Factory(injector, viewProvider, modelProvider);
  }
}
