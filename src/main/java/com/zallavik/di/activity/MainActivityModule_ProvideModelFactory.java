package com.zallavik.di.activity;

import com.zallavik.main.contract.MainContract;
import com.zallavik.main.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideModelFactory implements Factory<MainContract.Model> {
  private final Provider<MainModel> modelProvider;

  public MainActivityModule_ProvideModelFactory(Provider<MainModel> modelProvider) {    
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {    
    // provideModel passes its argument through, so a null from the provider throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        MainActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<MainContract.Model> create(Provider<MainModel> modelProvider) {    
    return new MainActivityModule_ProvideModelFactory(modelProvider);  }
}
