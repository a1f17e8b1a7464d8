/*
 * Declares an injector type for MainActivity, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills its injected members.
 */
package com.zallavik.di;

import com.zallavik.main.ui.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link MainActivity}
 */
public abstract class ActivitiesModuleApp_ContributeMainActivitytInjector {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
