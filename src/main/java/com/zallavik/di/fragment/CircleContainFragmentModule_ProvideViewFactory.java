/*
 * Supplies CircleContainContract.View to the Dagger graph. Each get() call takes the
 * CircleContainFragment from the wrapped provider and returns it through
 * CircleContainFragmentModule.provideView, so the view is the fragment instance itself. A null
 * result throws NullPointerException with the message below.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.ui.CircleContainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircleContainFragmentModule_ProvideViewFactory implements Factory<CircleContainContract.View> {
    private final Provider<CircleContainFragment> fragmentProvider;

    public CircleContainFragmentModule_ProvideViewFactory(Provider<CircleContainFragment> fragmentProvider) {
        // This check is active only when JVM assertions are enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CircleContainContract.View get() {
        return Preconditions.checkNotNull(
                CircleContainFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleContainContract.View> create(Provider<CircleContainFragment> fragmentProvider) {
        return new CircleContainFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
