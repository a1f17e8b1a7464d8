/*
 * Maps the browser screen's contract types to concrete objects: the BrowserActivity itself serves
 * as the View and BrowserModel serves as the Model.
 */
package com.zallavik.di.activity;

import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.browser.model.BrowserModel;
import com.zallavik.browser.ui.BrowserActivity;

public class BrowserActivityModule {

    static BrowserContract.View provideView(BrowserActivity view) {
        return view;
    }

    static BrowserContract.Model provideModel(BrowserModel model) {
        return model;
    }
}
