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
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainContract.View get() {    
    // provideView passes the activity through, so a null from the provider throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        MainActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<MainContract.View> create(
      Provider<MainActivity> viewProvider) {    
    return new MainActivityModule_ProvideViewFactory(viewProvider);  }
}
