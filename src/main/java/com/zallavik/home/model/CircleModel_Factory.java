/*
 * Produces CircleModel objects on demand. Each get takes a service manager from its provider,
 * builds the model, and runs the members injector over it before returning it, so callers receive
 * a fully injected instance.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleModel_Factory implements Factory<CircleModel> {
  private final MembersInjector<CircleModel> circleModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public CircleModel_Factory(
      MembersInjector<CircleModel> circleModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // The null checks are asserts, so they apply only when assertions are enabled at runtime.
    assert circleModelMembersInjector != null;
    this.circleModelMembersInjector = circleModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CircleModel get() {
    // Field injection must follow construction here, because the injector needs a live instance to
    // write into.
    return MembersInjectors.injectMembers(
        circleModelMembersInjector, new CircleModel(serviceManagerProvider.get()));
  }

  public static Factory<CircleModel> create(
      MembersInjector<CircleModel> circleModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new CircleModel_Factory(circleModelMembersInjector, serviceManagerProvider);
  }
}
