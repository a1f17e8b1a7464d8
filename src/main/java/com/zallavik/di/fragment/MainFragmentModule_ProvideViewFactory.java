/*
 * Provides MainFragmentContract.View to the graph. Each get() takes the MainFragment from the
 * provider and returns it as the view through MainFragmentModule.provideView. It throws
 * NullPointerException if that result is null.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.ui.MainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideViewFactory implements Factory<MainFragmentContract.View> {
    private final Provider<MainFragment> fragmentProvider;

    public MainFragmentModule_ProvideViewFactory(Provider<MainFragment> fragmentProvider) {
        // This assert is enforced only with assertions enabled; otherwise a null provider fails
        // later, in get().
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MainFragmentContract.View get() {
        return Preconditions.checkNotNull(
                MainFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainFragmentContract.View> create(Provider<MainFragment> fragmentProvider) {
        return new MainFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
