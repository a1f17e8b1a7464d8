/*
 * Builds CircleContainPresenter objects for Dagger. Each get() asks the view and model providers
 * for values, constructs the presenter with them, and runs the members injector on it before
 * returning it. The static create method only wraps the constructor.
 */
package com.zallavik.home.presenter;

import com.zallavik.home.contract.CircleContainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link CircleContainPresenter}
 */
public final class CircleContainPresenter_Factory
    implements Factory<CircleContainPresenter> {
  private final MembersInjector<CircleContainPresenter>
      membersInjector;

  private final Provider<CircleContainContract.View> viewProvider;

  private final Provider<CircleContainContract.Model> modelProvider;

  public CircleContainPresenter_Factory(
      MembersInjector<CircleContainPresenter> membersInjector,
        Provider<CircleContainContract.View> viewProvider,
        Provider<CircleContainContract.Model> modelProvider) {
    // These asserts reject a null argument only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleContainPresenter get() {
    // Nothing is cached, so every call builds a new presenter, and injectMembers returns that same
    // instance after injecting it.
    return MembersInjectors.injectMembers(membersInjector,
        new CircleContainPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<CircleContainPresenter> create(
        MembersInjector<CircleContainPresenter> membersInjector,
        Provider<CircleContainContract.View> viewProvider,
        Provider<CircleContainContract.Model> modelProvider) {
    return new CircleContainPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
