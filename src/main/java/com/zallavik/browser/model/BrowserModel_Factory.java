/*
 * Builds BrowserModel instances for Dagger. Each get() asks the provider for a ServiceManager and
 * constructs the model with it. It then runs the members injector on the new instance before
 * returning it. The static create method is only a shorthand for the constructor.
 */
package com.zallavik.browser.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrowserModel_Factory implements Factory<BrowserModel> {
  private final MembersInjector<BrowserModel> browserModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BrowserModel_Factory(
      MembersInjector<BrowserModel> browserModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    assert browserModelMembersInjector != null;
    this.browserModelMembersInjector = browserModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BrowserModel get() {
    // Constructor injection happens first and field injection second, so fields set by the
    // injector are not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        browserModelMembersInjector, new BrowserModel(serviceManagerProvider.get()));
  }

  public static Factory<BrowserModel> create(
      MembersInjector<BrowserModel> browserModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BrowserModel_Factory(browserModelMembersInjector, serviceManagerProvider);
  }
}
