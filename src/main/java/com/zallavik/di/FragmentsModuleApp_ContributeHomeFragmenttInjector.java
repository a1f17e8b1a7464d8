/*
 * Declares an injector type for HomeFragment, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills its injected members.
 */
package com.zallavik.di;

import com.zallavik.home.ui.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link HomeFragment}
 */
public abstract class FragmentsModuleApp_ContributeHomeFragmenttInjector {

    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
