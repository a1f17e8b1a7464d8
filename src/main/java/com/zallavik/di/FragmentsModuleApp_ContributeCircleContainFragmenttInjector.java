/*
 * Declares an injector type for CircleContainFragment, whose nested AndroidInjector.Builder builds
 * an AndroidInjector that fills the fragment's injected members on request.
 */
package com.zallavik.di;

import com.zallavik.home.ui.CircleContainFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link CircleContainFragment}
 */
public abstract class FragmentsModuleApp_ContributeCircleContainFragmenttInjector {

    public interface CircleContainFragmentSubcomponent extends AndroidInjector<CircleContainFragment> {
        abstract class Builder extends AndroidInjector.Builder<CircleContainFragment> {}
    }
}
