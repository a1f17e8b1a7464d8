package com.zallavik.di.fragment;

import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.model.MainFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideModelFactory implements Factory<MainFragmentContract.Model> {
    private final Provider<MainFragmentModel> modelProvider;

    public MainFragmentModule_ProvideModelFactory(Provider<MainFragmentModel> modelProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider fails
        // on the first get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainFragmentContract.Model get() {
        // Throws instead of returning null. The provides method passes its argument through, so
        // only a null model triggers it.
        return Preconditions.checkNotNull(
                MainFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainFragmentContract.Model> create(Provider<MainFragmentModel> modelProvider) {
        return new MainFragmentModule_ProvideModelFactory(modelProvider);
    }
}
