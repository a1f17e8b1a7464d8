/*
 * Supplies CirclePresenter objects to Dagger by taking a view and a model from their providers,
 * constructing the presenter, and passing it through the members injector before handing it back.
 */
package com.zallavik.home.presenter;

import com.zallavik.home.contract.CircleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link CirclePresenter}
 */
public final class CirclePresenter_Factory
    implements Factory<CirclePresenter> {
  private final MembersInjector<CirclePresenter>
      membersInjector;

  private final Provider<CircleContract.View> viewProvider;

  private final Provider<CircleContract.Model> modelProvider;

  public CirclePresenter_Factory(
      MembersInjector<CirclePresenter> membersInjector,
        Provider<CircleContract.View> viewProvider,
        Provider<CircleContract.Model> modelProvider) {
    // Each assert guards one constructor argument against null, but only when assertions are
    // enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CirclePresenter get() {
    // On every call the view provider is queried first, then the model provider, and a new
    // presenter is built from them.
    return MembersInjectors.injectMembers(membersInjector,
        new CirclePresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<CirclePresenter> create(
        MembersInjector<CirclePresenter> membersInjector,
        Provider<CircleContract.View> viewProvider,
        Provider<CircleContract.Model> modelProvider) {
    return new CirclePresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
