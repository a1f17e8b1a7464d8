/*
 * Dagger Factory for UserInfoService: get() takes a Retrofit from retrofitProvider, passes it to
 * ServiceModule.createUserInfoService, and rejects a null result.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.http.service.UserInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserInfoServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoService get() {
    // Each call builds a new service, since nothing is cached here; a null from the module method
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createUserInfoService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserInfoServiceFactory(module, retrofitProvider);
  }
}
