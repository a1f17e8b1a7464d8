package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.model.CircleContainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleContainFragmentModule_ProvideModelFactory implements Factory<CircleContainContract.Model> {
    private final Provider<CircleContainModel> modelProvider;

    public CircleContainFragmentModule_ProvideModelFactory(Provider<CircleContainModel> modelProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is kept
        // and fails later in get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CircleContainContract.Model get() {
        // Throws rather than hand out null. provideModel returns its argument, so this fails only
        // when the model provider yields null.
        return Preconditions.checkNotNull(
                CircleContainFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContainContract.Model> create(Provider<CircleContainModel> modelProvider) {
        return new CircleContainFragmentModule_ProvideModelFactory(modelProvider);
    }
}
