package com.zallavik.di.activity;

import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideModelFactory implements Factory<LoginContract.Model> {
  private final Provider<LoginModel> modelProvider;

  public LoginActivityModule_ProvideModelFactory(Provider<LoginModel> modelProvider) {    
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {    
    // provideModel passes its argument through, so a null from the provider throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        LoginActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<LoginContract.Model> create(Provider<LoginModel> modelProvider) {    
    return new LoginActivityModule_ProvideModelFactory(modelProvider);  }
}
