/*
 * Supplies MainContract.Model on demand by pulling a MainModel from the wrapped provider and
 * passing it through MainActivityModule.provideModel.
 */
package com.zallavik.di.activity;

import com.zallavik.main.contract.MainContract;
import com.zallavik.main.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideModelFactory implements Factory<MainContract.Model> {
  private final Provider<MainModel> modelProvider;

  public MainActivityModule_ProvideModelFactory(Provider<MainModel> modelProvider) {    
    // Runs only when the JVM has assertions enabled; otherwise a null provider is stored and get()
    // then throws NullPointerException.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {    
    // A null result throws NullPointerException carrying the message below; this factory keeps no
    // result, so every call asks modelProvider again.
    return Preconditions.checkNotNull(
        MainActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<MainContract.Model> create(Provider<MainModel> modelProvider) {    
    return new MainActivityModule_ProvideModelFactory(modelProvider);  }
}
