/*
 * Supplies SearchContract.Model on demand by pulling a SearchModel from the wrapped provider and
 * passing it through SearchActivityModule.provideModel.
 */
package com.zallavik.di.activity;

import com.zallavik.search.contract.SearchContract;
import com.zallavik.search.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchActivityModule_ProvideModelFactory implements Factory<SearchContract.Model> {
  private final Provider<SearchModel> modelProvider;

  public SearchActivityModule_ProvideModelFactory(Provider<SearchModel> modelProvider) {    
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() then throws NullPointerException.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {    
    // A null result throws NullPointerException carrying the message below; this factory keeps no
    // result itself, so every call asks modelProvider again.
    return Preconditions.checkNotNull(
        SearchActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<SearchContract.Model> create(Provider<SearchModel> modelProvider) {    
    return new SearchActivityModule_ProvideModelFactory(modelProvider);  }
}
