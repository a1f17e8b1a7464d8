/*
 * Presenter for the main tab-host fragment; the constructor stores the view and model through
 * BasePresenter, and no other logic lives here.
 */
package com.zallavik.home.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.home.contract.MainFragmentContract;

public class MainFragmentPresenter extends BasePresenter<MainFragmentContract.View, MainFragmentContract.Model> implements MainFragmentContract.Presenter {
    public MainFragmentPresenter(MainFragmentContract.View view, MainFragmentContract.Model model) {
        super(view, model);
    }
}
