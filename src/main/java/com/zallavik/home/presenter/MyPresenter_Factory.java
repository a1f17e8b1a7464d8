/*
 * Builds MyPresenter for Dagger by taking a view and a model from their providers, constructing
 * the presenter, and running the members injector on it before returning it.
 */
package com.zallavik.home.presenter;

import com.zallavik.home.contract.MyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyPresenter}
 */
public final class MyPresenter_Factory
    implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter>
      membersInjector;

  private final Provider<MyContract.View> viewProvider;

  private final Provider<MyContract.Model> modelProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> membersInjector,
        Provider<MyContract.View> viewProvider,
        Provider<MyContract.Model> modelProvider) {
    // The asserts only fire when runtime assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPresenter get() {
    // Every call creates a fresh presenter, and injectMembers hands back the same object it
    // injected.
    return MembersInjectors.injectMembers(membersInjector,
        new MyPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * create just forwards its arguments to the constructor.
   */
  public static Factory<MyPresenter> create(
        MembersInjector<MyPresenter> membersInjector,
        Provider<MyContract.View> viewProvider,
        Provider<MyContract.Model> modelProvider) {
    return new MyPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
