/*
 * Creates HomeModel objects for injection. On each get it pulls a service manager, constructs the
 * model, and runs the members injector on it. The static create method only wraps the constructor
 * and returns the factory as the Factory interface.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final MembersInjector<HomeModel> homeModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public HomeModel_Factory(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These checks are plain Java asserts and are skipped unless assertions are turned on.
    assert homeModelMembersInjector != null;
    this.homeModelMembersInjector = homeModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public HomeModel get() {
    // The model is built first and injected second, so the constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        homeModelMembersInjector, new HomeModel(serviceManagerProvider.get()));
  }

  public static Factory<HomeModel> create(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new HomeModel_Factory(homeModelMembersInjector, serviceManagerProvider);
  }
}
