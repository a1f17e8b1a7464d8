/*
 * Declares an injector type for QieCircleFragment, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills the fragment's injected members when asked.
 */
package com.zallavik.di;

import com.zallavik.home.ui.QieCircleFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link QieCircleFragment}
 */
public abstract class FragmentsModuleApp_ContributeQieCircleFragmenttInjector {

    public interface QieCircleFragmentSubcomponent extends AndroidInjector<QieCircleFragment> {
        abstract class Builder extends AndroidInjector.Builder<QieCircleFragment> {}
    }
}
