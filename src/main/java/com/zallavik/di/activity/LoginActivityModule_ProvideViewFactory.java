/*
 * Supplies LoginContract.View on demand by taking the LoginActivity from the wrapped provider and
 * passing it through LoginActivityModule.provideView.
 */
package com.zallavik.di.activity;

import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.ui.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideViewFactory
    implements Factory<LoginContract.View> {
  private final Provider<LoginActivity> viewProvider;

  public LoginActivityModule_ProvideViewFactory(Provider<LoginActivity> viewProvider) {    
    // Checked only when assertions are enabled; otherwise a null provider is stored and get() then
    // throws NullPointerException.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginContract.View get() {    
    // A null result throws NullPointerException with the message below; nothing is kept here, so
    // every call asks viewProvider again.
    return Preconditions.checkNotNull(
        LoginActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<LoginContract.View> create(
      Provider<LoginActivity> viewProvider) {    
    return new LoginActivityModule_ProvideViewFactory(viewProvider);  }
}
