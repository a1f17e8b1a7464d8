package com.zallavik.di.activity;

import com.zallavik.account.contract.InviteContract;
import com.zallavik.account.ui.InviteActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteActivityModule_ProvideViewFactory
    implements Factory<InviteContract.View> {
  private final Provider<InviteActivity> viewProvider;

  public InviteActivityModule_ProvideViewFactory(Provider<InviteActivity> viewProvider) {    
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InviteContract.View get() {    
    // provideView passes the activity through, so a null from the provider throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        InviteActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<InviteContract.View> create(
      Provider<InviteActivity> viewProvider) {    
    return new InviteActivityModule_ProvideViewFactory(viewProvider);  }
}
