/*
 * Produces MainFragmentPresenter instances. On each get() it fetches a view and a model from their
 * providers, constructs the presenter, and runs the members injector over it, so its injected
 * fields are set before the caller sees it.
 */
package com.zallavik.home.presenter;

import com.zallavik.home.contract.MainFragmentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MainFragmentPresenter}
 */
public final class MainFragmentPresenter_Factory
    implements Factory<MainFragmentPresenter> {
  private final MembersInjector<MainFragmentPresenter>
      membersInjector;

  private final Provider<MainFragmentContract.View> viewProvider;

  private final Provider<MainFragmentContract.Model> modelProvider;

  public MainFragmentPresenter_Factory(
      MembersInjector<MainFragmentPresenter> membersInjector,
        Provider<MainFragmentContract.View> viewProvider,
        Provider<MainFragmentContract.Model> modelProvider) {
    // These null checks hold only when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // Nothing is kept between calls, so two get() calls give two separate presenters, each built
    // from whatever the providers return at that moment.
    return MembersInjectors.injectMembers(membersInjector,
        new MainFragmentPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<MainFragmentPresenter> create(
        MembersInjector<MainFragmentPresenter> membersInjector,
        Provider<MainFragmentContract.View> viewProvider,
        Provider<MainFragmentContract.Model> modelProvider) {
    return new MainFragmentPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
