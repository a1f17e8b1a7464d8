/*
 * Supplies InviterModel instances to the dependency graph. Each get builds a new model around the
 * ServiceManager its provider returns, then runs member injection on it before returning, so
 * callers never receive a model whose injected fields are still unset.
 */
package com.zallavik.account.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviterModel_Factory implements Factory<InviterModel> {
  private final MembersInjector<InviterModel> inviterModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public InviterModel_Factory(
      MembersInjector<InviterModel> inviterModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null argument
    // is stored as is.
    assert inviterModelMembersInjector != null;
    this.inviterModelMembersInjector = inviterModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public InviterModel get() {
    return MembersInjectors.injectMembers(
        inviterModelMembersInjector, new InviterModel(serviceManagerProvider.get()));
  }

  public static Factory<InviterModel> create(
      MembersInjector<InviterModel> inviterModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new InviterModel_Factory(inviterModelMembersInjector, serviceManagerProvider);
  }
}
