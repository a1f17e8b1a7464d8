/*
 * Provides MyContract.Model. Each get() takes a MyModel from the provider and returns it through
 * MyFragmentModule.provideModel. It throws NullPointerException if the result is null. Sharing
 * depends on the provider's scope.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MyContract;
import com.zallavik.home.model.MyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFragmentModule_ProvideModelFactory implements Factory<MyContract.Model> {
    private final Provider<MyModel> modelProvider;

    public MyFragmentModule_ProvideModelFactory(Provider<MyModel> modelProvider) {
        // The check applies only when assertions are enabled; without them a null is caught only
        // in get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyContract.Model get() {
        return Preconditions.checkNotNull(
                MyFragmentModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyContract.Model> create(Provider<MyModel> modelProvider) {
        return new MyFragmentModule_ProvideModelFactory(modelProvider);
    }
}
