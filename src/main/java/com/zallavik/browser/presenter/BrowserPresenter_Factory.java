/*
 * Creates BrowserPresenter instances for Dagger. get() pulls a View and a Model from their
 * providers, passes them to the presenter constructor, and then applies the members injector to
 * the result. The three provider references are fixed at construction and checked only by assert
 * statements, which do nothing unless assertions are enabled.
 */
package com.zallavik.browser.presenter;

import com.zallavik.browser.contract.BrowserContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  private final MembersInjector<BrowserPresenter> presenterMembersInjector;

  private final Provider<BrowserContract.View> viewProvider;

  private final Provider<BrowserContract.Model> modelProvider;

  public BrowserPresenter_Factory(
      MembersInjector<BrowserPresenter> presenterMembersInjector,
      Provider<BrowserContract.View> viewProvider,
      Provider<BrowserContract.Model> modelProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrowserPresenter get() {
    // The View is requested before the Model, so any side effects of the two providers occur in
    // that order, and each call yields a presenter built from fresh get() results.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new BrowserPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<BrowserPresenter> create(
      MembersInjector<BrowserPresenter> presenterMembersInjector,
      Provider<BrowserContract.View> viewProvider,
      Provider<BrowserContract.Model> modelProvider) {
    return new BrowserPresenter_Factory(presenterMembersInjector, viewProvider, modelProvider);
  }
}
