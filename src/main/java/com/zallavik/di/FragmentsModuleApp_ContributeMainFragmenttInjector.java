/*
 * Declares an injector type for MainFragment, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills its injected members.
 */
package com.zallavik.di;

import com.zallavik.home.ui.MainFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link MainFragment}
 */
public abstract class FragmentsModuleApp_ContributeMainFragmenttInjector {

    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
    }
}
