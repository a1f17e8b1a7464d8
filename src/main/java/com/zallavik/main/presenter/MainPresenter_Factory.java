/*
 * Dagger factory for MainPresenter: each get takes a view and a model from their providers,
 * constructs the presenter with them and runs member injection on it. create does the same as the
 * constructor.
 */
package com.zallavik.main.presenter;

import com.zallavik.main.contract.MainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MainPresenter}
 */
public final class MainPresenter_Factory
    implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter>
      membersInjector;

  /**
   * Resolved on every get, so the view provider has to be able to supply a view at that moment,
   * not just when the factory is built.
   */
  private final Provider<MainContract.View> viewProvider;

  private final Provider<MainContract.Model> modelProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
        Provider<MainContract.View> viewProvider,
        Provider<MainContract.Model> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Builds a new MainPresenter on every call and runs member injection on it before handing it
   * out.
   */
  @Override
  public MainPresenter get() {
    // View and model are fetched before construction, and member injection runs only on the
    // finished object, so injected fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector,
        new MainPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Same as the constructor; kept as a static entry point.
   */
  public static Factory<MainPresenter> create(
        MembersInjector<MainPresenter> membersInjector,
        Provider<MainContract.View> viewProvider,
        Provider<MainContract.Model> modelProvider) {
    return new MainPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
