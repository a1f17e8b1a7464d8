/*
 * Supplies SearchContract.View on demand by taking the SearchActivity from the wrapped provider
 * and passing it through SearchActivityModule.provideView.
 */
package com.zallavik.di.activity;

import com.zallavik.search.SearchActivity;
import com.zallavik.search.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchActivityModule_ProvideViewFactory
    implements Factory<SearchContract.View> {
  private final Provider<SearchActivity> viewProvider;

  public SearchActivityModule_ProvideViewFactory(Provider<SearchActivity> viewProvider) {    
    // Checked only when assertions are enabled; otherwise a null provider is stored and get() then
    // throws NullPointerException.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchContract.View get() {    
    // A null result throws NullPointerException with the message below; nothing is kept here, so
    // every call asks viewProvider again.
    return Preconditions.checkNotNull(
        SearchActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<SearchContract.View> create(
      Provider<SearchActivity> viewProvider) {    
    return new SearchActivityModule_ProvideViewFactory(viewProvider);  }
}
