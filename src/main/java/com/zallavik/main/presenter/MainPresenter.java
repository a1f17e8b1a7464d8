/*
 * Main-screen presenter that only passes its view and model to BasePresenter, with no behaviour of
 * its own.
 */
package com.zallavik.main.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.main.contract.MainContract;

public class MainPresenter extends BasePresenter<MainContract.View, MainContract.Model> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view, MainContract.Model model) {
        super(view, model);
    }
}
