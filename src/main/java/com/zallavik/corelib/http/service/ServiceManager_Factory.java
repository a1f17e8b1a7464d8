/*
 * Dagger Factory that creates a ServiceManager from the UserInfoService its provider returns.
 */
package com.zallavik.corelib.http.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public ServiceManager_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    assert userInfoServiceProvider != null;
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public ServiceManager get() {
    // Creates a new ServiceManager per call; whether the service inside is shared depends on
    // userInfoServiceProvider.
    return new ServiceManager(userInfoServiceProvider.get());
  }

  public static Factory<ServiceManager> create(Provider<UserInfoService> userInfoServiceProvider) {
    return new ServiceManager_Factory(userInfoServiceProvider);
  }
}
