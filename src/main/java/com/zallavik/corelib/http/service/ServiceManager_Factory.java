package com.zallavik.corelib.http.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public ServiceManager_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    assert userInfoServiceProvider != null;
    // This assert runs only with assertions enabled.
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public ServiceManager get() {
    // Every get() builds a new ServiceManager around whatever the provider returns at that moment.
    return new ServiceManager(userInfoServiceProvider.get());
  }

  public static Factory<ServiceManager> create(Provider<UserInfoService> userInfoServiceProvider) {
    return new ServiceManager_Factory(userInfoServiceProvider);
  }
}
