/*
 * Builds SearchPresenter instances. Each get call takes a view and a model from their providers,
 * passes them to the constructor, then runs the members injector on the new presenter. The view is
 * fetched before the model, matching the constructor's argument order. The asserts check the
 * providers only when Java assertions are enabled.
 */
package com.zallavik.search.presenter;

import com.zallavik.search.contract.SearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<SearchContract.View> viewProvider;

  private final Provider<SearchContract.Model> modelProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<SearchContract.Model> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory over the same three providers, with no checks
   * beyond the constructor's asserts.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<SearchContract.Model> modelProvider) {
    return new SearchPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
