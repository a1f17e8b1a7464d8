/*
 * Declares an injector type for LoginActivity, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills the activity's injected members.
 */
package com.zallavik.di;

import com.zallavik.account.ui.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link LoginActivity}
 */
public abstract class ActivitiesModuleApp_ContributeLoginActivitytInjector {

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
