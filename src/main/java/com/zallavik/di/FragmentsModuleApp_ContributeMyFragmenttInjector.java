/*
 * Declares an injector type for MyFragment, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills its injected members.
 */
package com.zallavik.di;

import com.zallavik.home.ui.MyFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link MyFragment}
 */
public abstract class FragmentsModuleApp_ContributeMyFragmenttInjector {

    public interface MyFragmentSubcomponent extends AndroidInjector<MyFragment> {
        abstract class Builder extends AndroidInjector.Builder<MyFragment> {}
    }
}
