/*
 * Provides HomeContract.Model. On each call, get() obtains a HomeModel from the provider and
 * passes it through HomeFragmentModule.provideModel. It throws NullPointerException if that yields
 * null. The static create() is an alternative to calling the constructor.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.HomeContract;
import com.zallavik.home.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideModelFactory implements Factory<HomeContract.Model> {
    private final Provider<HomeModel> modelProvider;

    public HomeFragmentModule_ProvideModelFactory(Provider<HomeModel> modelProvider) {
        // The check applies only when assertions are enabled; without them a null is caught only
        // in get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeContract.Model get() {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.Model> create(Provider<HomeModel> modelProvider) {
        return new HomeFragmentModule_ProvideModelFactory(modelProvider);
    }
}
