/*
 * Builds CircleContainModel objects for Dagger. Each get asks the provider for a service manager,
 * constructs the model with it, then passes the new model through the members injector and returns
 * the result.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleContainModel_Factory implements Factory<CircleContainModel> {
  private final MembersInjector<CircleContainModel> circleContainModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public CircleContainModel_Factory(
      MembersInjector<CircleContainModel> circleContainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null argument is stored
    // without any check.
    assert circleContainModelMembersInjector != null;
    this.circleContainModelMembersInjector = circleContainModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CircleContainModel get() {
    // The constructor runs before field injection, so injected fields are still unset while the
    // model's constructor executes.
    return MembersInjectors.injectMembers(
        circleContainModelMembersInjector, new CircleContainModel(serviceManagerProvider.get()));
  }

  public static Factory<CircleContainModel> create(
      MembersInjector<CircleContainModel> circleContainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new CircleContainModel_Factory(
        circleContainModelMembersInjector, serviceManagerProvider);
  }
}
