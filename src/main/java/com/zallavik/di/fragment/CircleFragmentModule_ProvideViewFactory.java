package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.ui.QieCircleFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleFragmentModule_ProvideViewFactory implements Factory<CircleContract.View> {
    private final Provider<QieCircleFragment> fragmentProvider;

    public CircleFragmentModule_ProvideViewFactory(Provider<QieCircleFragment> fragmentProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider fails
        // later in get().
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CircleContract.View get() {
        // Throws instead of returning null. The provides method passes its argument through, so
        // only a null fragment triggers it.
        return Preconditions.checkNotNull(
                CircleFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContract.View> create(Provider<QieCircleFragment> fragmentProvider) {
        return new CircleFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
