/*
 * Feeds CircleContract.View into the graph. Each get() fetches the QieCircleFragment from the
 * provider and returns that same object as the view through CircleFragmentModule.provideView. A
 * null result is rejected with NullPointerException.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.ui.QieCircleFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleFragmentModule_ProvideViewFactory implements Factory<CircleContract.View> {
    private final Provider<QieCircleFragment> fragmentProvider;

    public CircleFragmentModule_ProvideViewFactory(Provider<QieCircleFragment> fragmentProvider) {
        // The assert is skipped unless the JVM runs with assertions enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CircleContract.View get() {
        return Preconditions.checkNotNull(
                CircleFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContract.View> create(Provider<QieCircleFragment> fragmentProvider) {
        return new CircleFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
