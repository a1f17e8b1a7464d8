/*
 * Feeds CircleContract.Model into the graph. get() asks the provider for a CircleModel on every
 * call and routes it through CircleFragmentModule.provideModel. A null result is rejected with
 * NullPointerException, because the provides method is not marked nullable.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.model.CircleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleFragmentModule_ProvideModelFactory implements Factory<CircleContract.Model> {
    private final Provider<CircleModel> modelProvider;

    public CircleFragmentModule_ProvideModelFactory(Provider<CircleModel> modelProvider) {
        // The check applies only when assertions are enabled; without them a null is caught only
        // in get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CircleContract.Model get() {
        return Preconditions.checkNotNull(
                CircleFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContract.Model> create(Provider<CircleModel> modelProvider) {
        return new CircleFragmentModule_ProvideModelFactory(modelProvider);
    }
}
