/*
 * Dagger module for the circle screen: the contract's View is bound to the injected
 * QieCircleFragment and its Model to CircleModel, both passed through unchanged.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.model.CircleModel;
import com.zallavik.home.ui.QieCircleFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleFragmentModule {

    @Provides
    static CircleContract.View provideView(QieCircleFragment fragment) {
        return fragment;
    }

    @Provides
    static CircleContract.Model provideModel(CircleModel model) {
        return model;
    }
}
