/*
 * Creates SearchModel instances for Dagger. Each get call asks the provider for a ServiceManager,
 * constructs a new model with it, then runs the members injector to fill the remaining fields.
 * Construction has to come first because member injection works on an existing instance, so every
 * call returns a new model.
 */
package com.zallavik.search.model;

import com.zallavik.corelib.http.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final MembersInjector<SearchModel> searchModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public SearchModel_Factory(
      MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    assert searchModelMembersInjector != null;
    this.searchModelMembersInjector = searchModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SearchModel get() {
    // MembersInjectors.injectMembers returns the instance it was given, which lets get construct,
    // inject and return the model in one expression.
    return MembersInjectors.injectMembers(
        searchModelMembersInjector, new SearchModel(serviceManagerProvider.get()));
  }

  public static Factory<SearchModel> create(
      MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new SearchModel_Factory(searchModelMembersInjector, serviceManagerProvider);
  }
}
