package com.zallavik.di.fragment;

import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.ui.MainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideViewFactory implements Factory<MainFragmentContract.View> {
    private final Provider<MainFragment> fragmentProvider;

    public MainFragmentModule_ProvideViewFactory(Provider<MainFragment> fragmentProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider fails
        // on the first get().
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MainFragmentContract.View get() {
        // Throws instead of returning null. The provides method passes its argument through, so
        // only a null fragment triggers it.
        return Preconditions.checkNotNull(
                MainFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainFragmentContract.View> create(Provider<MainFragment> fragmentProvider) {
        return new MainFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
