/*
 * Dagger module for the home screen: it binds HomeContract.View to the HomeFragment instance and
 * HomeContract.Model to HomeModel, each returned as is.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.HomeContract;
import com.zallavik.home.model.HomeModel;
import com.zallavik.home.ui.HomeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {

    @Provides
    static HomeContract.View provideView(HomeFragment fragment) {
        return fragment;
    }

    @Provides
    static HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
