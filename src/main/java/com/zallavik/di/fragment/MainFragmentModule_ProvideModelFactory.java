/*
 * Provides MainFragmentContract.Model to the graph. Each get() draws a MainFragmentModel from the
 * provider and sends it through MainFragmentModule.provideModel. A null outcome throws
 * NullPointerException with the message below.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.model.MainFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideModelFactory implements Factory<MainFragmentContract.Model> {
    private final Provider<MainFragmentModel> modelProvider;

    public MainFragmentModule_ProvideModelFactory(Provider<MainFragmentModel> modelProvider) {
        // This assert is enforced only with assertions enabled; otherwise a null provider fails
        // later, in get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainFragmentContract.Model get() {
        return Preconditions.checkNotNull(
                MainFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainFragmentContract.Model> create(Provider<MainFragmentModel> modelProvider) {
        return new MainFragmentModule_ProvideModelFactory(modelProvider);
    }
}
