/*
 * Supplies CircleContainContract.Model to the Dagger graph. Each get() call pulls a
 * CircleContainModel from the wrapped provider, passes it through
 * CircleContainFragmentModule.provideModel, and throws NullPointerException if the result is null.
 * Whether callers share one model depends on the scope of the provider passed in.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.model.CircleContainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleContainFragmentModule_ProvideModelFactory implements Factory<CircleContainContract.Model> {
    private final Provider<CircleContainModel> modelProvider;

    public CircleContainFragmentModule_ProvideModelFactory(Provider<CircleContainModel> modelProvider) {
        // The assert runs only with JVM assertions enabled; otherwise a null provider fails later,
        // inside get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CircleContainContract.Model get() {
        return Preconditions.checkNotNull(
                CircleContainFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContainContract.Model> create(Provider<CircleContainModel> modelProvider) {
        return new CircleContainFragmentModule_ProvideModelFactory(modelProvider);
    }
}
