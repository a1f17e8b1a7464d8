/*
 * Supplies InvitePresenter instances. Each get asks the view and model providers for their current
 * values, builds the presenter from both, then runs the members injector on it, so the view and
 * model are set in the constructor before any injected member is set.
 */
package com.zallavik.account.presenter;

import com.zallavik.account.contract.InviteContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> injector;

  private final Provider<InviteContract.View> viewProvider;

  private final Provider<InviteContract.Model> modelProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> injector,
      Provider<InviteContract.View> viewProvider,
      Provider<InviteContract.Model> modelProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null argument is
    // stored unchecked.
    assert injector != null;
    this.injector = injector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvitePresenter get() {
    return MembersInjectors.injectMembers(
        injector, new InvitePresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> injector,
      Provider<InviteContract.View> viewProvider,
      Provider<InviteContract.Model> modelProvider) {
    return new InvitePresenter_Factory(injector, viewProvider, modelProvider);
  }
}
