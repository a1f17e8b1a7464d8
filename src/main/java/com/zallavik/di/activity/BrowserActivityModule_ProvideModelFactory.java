/*
 * Supplies BrowserContract.Model on demand by pulling a BrowserModel from the wrapped provider and
 * passing it through BrowserActivityModule.provideModel.
 */
package com.zallavik.di.activity;

import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.browser.model.BrowserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserActivityModule_ProvideModelFactory implements Factory<BrowserContract.Model> {
  private final Provider<BrowserModel> modelProvider;

  public BrowserActivityModule_ProvideModelFactory(Provider<BrowserModel> modelProvider) {    
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() then throws NullPointerException.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrowserContract.Model get() {    
    // A null result throws NullPointerException carrying the message below; this factory keeps no
    // result itself, so every call asks modelProvider again.
    return Preconditions.checkNotNull(
        BrowserActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<BrowserContract.Model> create(Provider<BrowserModel> modelProvider) {    
    return new BrowserActivityModule_ProvideModelFactory(modelProvider);  }
}
