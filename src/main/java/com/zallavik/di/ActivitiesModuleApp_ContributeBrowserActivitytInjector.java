/*
 * Declares an injector type for BrowserActivity, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills the activity's injected members.
 */
package com.zallavik.di;

import com.zallavik.browser.ui.BrowserActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link BrowserActivity}
 */
public abstract class ActivitiesModuleApp_ContributeBrowserActivitytInjector {

    public interface BrowserActivitySubcomponent extends AndroidInjector<BrowserActivity> {
        abstract class Builder extends AndroidInjector.Builder<BrowserActivity> {}
    }
}
