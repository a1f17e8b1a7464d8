/*
 * Supplies MainContract.View on demand by taking the MainActivity from the wrapped provider and
 * passing it through MainActivityModule.provideView.
 */
package com.zallavik.di.activity;

import com.zallavik.main.contract.MainContract;
import com.zallavik.main.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideViewFactory
    implements Factory<MainContract.View> {
  private final Provider<MainActivity> viewProvider;

  public MainActivityModule_ProvideViewFactory(Provider<MainActivity> viewProvider) {    
    // Checked only when assertions are enabled; otherwise a null provider is stored and get() then
    // throws NullPointerException.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainContract.View get() {    
    // A null result throws NullPointerException with the message below; nothing is kept here, so
    // every call asks viewProvider again.
    return Preconditions.checkNotNull(
        MainActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<MainContract.View> create(
      Provider<MainActivity> viewProvider) {    
    return new MainActivityModule_ProvideViewFactory(viewProvider);  }
}
