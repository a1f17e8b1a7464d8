/*
 * Provides HomeContract.View. Each get() takes the HomeFragment from the provider and hands it
 * back as the view through HomeFragmentModule.provideView. It throws NullPointerException if the
 * fragment is null. Instances come from create() or the constructor.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.HomeContract;
import com.zallavik.home.ui.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideViewFactory implements Factory<HomeContract.View> {
    private final Provider<HomeFragment> fragmentProvider;

    public HomeFragmentModule_ProvideViewFactory(Provider<HomeFragment> fragmentProvider) {
        // The assert is skipped unless the JVM runs with assertions enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public HomeContract.View get() {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View> create(Provider<HomeFragment> fragmentProvider) {
        return new HomeFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
