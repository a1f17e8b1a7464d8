/*
 * Makes MyModel objects for injection. Each get takes a service manager from the provider, builds
 * the model, and runs the members injector over it. The result is an instance with both
 * constructor and field dependencies in place.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyModel_Factory implements Factory<MyModel> {
  private final MembersInjector<MyModel> myModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public MyModel_Factory(
      MembersInjector<MyModel> myModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // Asserts guard the arguments only when the JVM runs with assertions enabled.
    assert myModelMembersInjector != null;
    this.myModelMembersInjector = myModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MyModel get() {
    // Field injection can only happen once the constructor has returned a live object.
    return MembersInjectors.injectMembers(
        myModelMembersInjector, new MyModel(serviceManagerProvider.get()));
  }

  public static Factory<MyModel> create(
      MembersInjector<MyModel> myModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new MyModel_Factory(myModelMembersInjector, serviceManagerProvider);
  }
}
