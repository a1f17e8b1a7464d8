/*
 * Supplies InviteContract.View on demand by taking the InviteActivity from the wrapped provider
 * and passing it through InviteActivityModule.provideView.
 */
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
    // Checked only when assertions are enabled; otherwise a null provider is stored and get() then
    // throws NullPointerException.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InviteContract.View get() {    
    // A null result throws NullPointerException with the message below; nothing is kept here, so
    // every call asks viewProvider again for the activity.
    return Preconditions.checkNotNull(
        InviteActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<InviteContract.View> create(
      Provider<InviteActivity> viewProvider) {    
    return new InviteActivityModule_ProvideViewFactory(viewProvider);  }
}
