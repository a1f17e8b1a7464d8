/*
 * Dagger module binding MyContract.View to the MyFragment instance and MyContract.Model to
 * MyModel, each by returning its argument unchanged.
 */
package com.zallavik.di.fragment;

import com.zallavik.home.contract.MyContract;
import com.zallavik.home.model.MyModel;
import com.zallavik.home.ui.MyFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFragmentModule {

    @Provides
    static MyContract.View provideView(MyFragment fragment) {
        return fragment;
    }

    @Provides
    static MyContract.Model provideModel(MyModel model) {
        return model;
    }
}
