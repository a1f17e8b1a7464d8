/*
 * Supplies MainFragmentModel objects. Every get fetches a service manager from its provider,
 * constructs a new model with it, and passes that model through the members injector, returning
 * the injected result. Both collaborators are fixed when the factory is constructed.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainFragmentModel_Factory implements Factory<MainFragmentModel> {
  private final MembersInjector<MainFragmentModel> mainFragmentModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public MainFragmentModel_Factory(
      MembersInjector<MainFragmentModel> mainFragmentModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // Nulls are caught here only under enabled assertions; in other runs they are accepted
    // silently.
    assert mainFragmentModelMembersInjector != null;
    this.mainFragmentModelMembersInjector = mainFragmentModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MainFragmentModel get() {
    // Order matters: construction with the service manager first, then field injection on the
    // finished object.
    return MembersInjectors.injectMembers(
        mainFragmentModelMembersInjector, new MainFragmentModel(serviceManagerProvider.get()));
  }

  /**
   * create is a thin wrapper over the constructor that exposes the result as the Factory
   * interface.
   */
  public static Factory<MainFragmentModel> create(
      MembersInjector<MainFragmentModel> mainFragmentModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MainFragmentModel_Factory(mainFragmentModelMembersInjector, serviceManagerProvider);
  }
}
