/*
 * Supplies LoginModel instances to the dependency graph. Each get creates a new model from the
 * ServiceManager its provider returns and passes it through member injection, so the model comes
 * back with its cache providers and schedulers already set.
 */
package com.zallavik.account.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final MembersInjector<LoginModel> loginModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These checks act only with assertions enabled; otherwise a null provider or injector is kept
    // without complaint.
    assert loginModelMembersInjector != null;
    this.loginModelMembersInjector = loginModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public LoginModel get() {
    return MembersInjectors.injectMembers(
        loginModelMembersInjector, new LoginModel(serviceManagerProvider.get()));
  }

  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new LoginModel_Factory(loginModelMembersInjector, serviceManagerProvider);
  }
}
