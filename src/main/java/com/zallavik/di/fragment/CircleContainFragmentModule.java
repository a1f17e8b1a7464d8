/*
 * Dagger module that binds the CircleContain contract interfaces to concrete types: the View to
 * the injected fragment itself and the Model to the concrete model, each returned unchanged.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.model.CircleContainModel;
import com.zallavik.home.ui.CircleContainFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleContainFragmentModule {

    @Provides
    static CircleContainContract.View provideView(CircleContainFragment fragment) {
        return fragment;
    }

    @Provides
    static CircleContainContract.Model provideModel(CircleContainModel model) {
        return model;
    }
}
