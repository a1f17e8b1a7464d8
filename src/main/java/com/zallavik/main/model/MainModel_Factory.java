/*
 * Dagger factory for MainModel: get builds a model from the ServiceManager provider, then runs the
 * members injector so the base fields are set before the model is returned. create does the same
 * as the constructor.
 */
package com.zallavik.main.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final MembersInjector<MainModel> mainModelMembersInjector;
  /**
   * Kept as a Provider, not an instance, so the ServiceManager is fetched only when get runs.
   */
  private final Provider<ServiceManager> serviceManagerProvider;

  public MainModel_Factory(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    assert mainModelMembersInjector != null;
    this.mainModelMembersInjector = mainModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MainModel get() {
    // Each call returns a new, fully injected model built from the current ServiceManager.
    return MembersInjectors.injectMembers(
        mainModelMembersInjector, new MainModel(serviceManagerProvider.get()));
  }

  public static Factory<MainModel> create(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MainModel_Factory(mainModelMembersInjector, serviceManagerProvider);
  }
}
