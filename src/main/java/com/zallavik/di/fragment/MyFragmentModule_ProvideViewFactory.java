/*
 * Provides MyContract.View. Each get() fetches the MyFragment from the provider and returns it as
 * the view through MyFragmentModule.provideView. A null result triggers NullPointerException.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MyContract;
import com.zallavik.home.ui.MyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFragmentModule_ProvideViewFactory implements Factory<MyContract.View> {
    private final Provider<MyFragment> fragmentProvider;

    public MyFragmentModule_ProvideViewFactory(Provider<MyFragment> fragmentProvider) {
        // The assert is skipped unless the JVM runs with assertions enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MyContract.View get() {
        return Preconditions.checkNotNull(
                MyFragmentModule.provideView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyContract.View> create(Provider<MyFragment> fragmentProvider) {
        return new MyFragmentModule_ProvideViewFactory(fragmentProvider);
    }
}
