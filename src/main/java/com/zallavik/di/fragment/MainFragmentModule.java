/*
 * Dagger module that binds MainFragmentContract.View to the MainFragment instance and
 * MainFragmentContract.Model to MainFragmentModel, returning each argument unchanged.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.model.MainFragmentModel;
import com.zallavik.home.ui.MainFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MainFragmentModule {

    @Provides
    static MainFragmentContract.View provideView(MainFragment fragment) {
        return fragment;
    }

    @Provides
    static MainFragmentContract.Model provideModel(MainFragmentModel model) {
        return model;
    }
}
