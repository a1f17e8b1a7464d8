/*
 * Declares an injector type for InviteActivity, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills the activity's injected members.
 */
package com.zallavik.di;

import com.zallavik.account.ui.InviteActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link InviteActivity}
 */
public abstract class ActivitiesModuleApp_ContributeInviteActivitytInjector {

    public interface InviteActivitySubcomponent extends AndroidInjector<InviteActivity> {
        abstract class Builder extends AndroidInjector.Builder<InviteActivity> {}
    }
}
