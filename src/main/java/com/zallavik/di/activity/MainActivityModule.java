/*
 * Maps the main screen's contract types to concrete objects: MainActivity itself serves as the
 * View and MainModel as the Model.
 */
package com.zallavik.di.activity;

import com.zallavik.main.contract.MainContract;
import com.zallavik.main.model.MainModel;
import com.zallavik.main.ui.MainActivity;

public class MainActivityModule {

    static MainContract.View provideView(MainActivity view) {
        return view;
    }

    static MainContract.Model provideModel(MainModel model) {
        return model;
    }
}
