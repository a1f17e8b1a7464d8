/*
 * Declares an injector type for SearchActivity, whose nested AndroidInjector.Builder builds an
 * AndroidInjector that fills the activity's injected members.
 */
package com.zallavik.di;

import com.zallavik.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects {@link SearchActivity}
 */
public abstract class ActivitiesModuleApp_ContributeSearchActivitytInjector {

    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
    }
}
