/*
 * Supplies LoginContract.Model on demand by pulling a LoginModel from the wrapped provider and
 * passing it through LoginActivityModule.provideModel.
 */
package com.zallavik.di.activity;

import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideModelFactory implements Factory<LoginContract.Model> {
  private final Provider<LoginModel> modelProvider;

  public LoginActivityModule_ProvideModelFactory(Provider<LoginModel> modelProvider) {    
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() then throws NullPointerException.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {    
    // A null result throws NullPointerException carrying the message below; this factory keeps no
    // result itself, so every call asks modelProvider again.
    return Preconditions.checkNotNull(
        LoginActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<LoginContract.Model> create(Provider<LoginModel> modelProvider) {    
    return new LoginActivityModule_ProvideModelFactory(modelProvider);  }
}
