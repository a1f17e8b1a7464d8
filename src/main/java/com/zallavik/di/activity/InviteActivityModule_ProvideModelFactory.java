/*
 * Supplies InviteContract.Model on demand by pulling an InviterModel from the wrapped provider and
 * passing it through InviteActivityModule.provideModel.
 */
package com.zallavik.di.activity;

import com.zallavik.account.contract.InviteContract;
import com.zallavik.account.model.InviterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteActivityModule_ProvideModelFactory implements Factory<InviteContract.Model> {
  private final Provider<InviterModel> modelProvider;

  public InviteActivityModule_ProvideModelFactory(Provider<InviterModel> modelProvider) {    
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() then throws NullPointerException.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteContract.Model get() {    
    // A null result throws NullPointerException carrying the message below; this factory keeps no
    // result itself, so every call asks modelProvider again.
    return Preconditions.checkNotNull(
        InviteActivityModule.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<InviteContract.Model> create(Provider<InviterModel> modelProvider) {    
    return new InviteActivityModule_ProvideModelFactory(modelProvider);  }
}
