/*
 * Supplies BrowserContract.View on demand by taking the BrowserActivity from the wrapped provider
 * and passing it through BrowserActivityModule.provideView.
 */
package com.zallavik.di.activity;

import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.browser.ui.BrowserActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserActivityModule_ProvideViewFactory
    implements Factory<BrowserContract.View> {
  private final Provider<BrowserActivity> viewProvider;

  public BrowserActivityModule_ProvideViewFactory(Provider<BrowserActivity> viewProvider) {    
    // Checked only when assertions are enabled; otherwise a null provider is stored and get() then
    // throws NullPointerException.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BrowserContract.View get() {    
    // A null result throws NullPointerException with the message below; nothing is kept here, so
    // every call asks viewProvider again for the activity.
    return Preconditions.checkNotNull(
        BrowserActivityModule.provideView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Static path that builds the same factory as the constructor.
   */
  public static Factory<BrowserContract.View> create(
      Provider<BrowserActivity> viewProvider) {    
    return new BrowserActivityModule_ProvideViewFactory(viewProvider);  }
}
