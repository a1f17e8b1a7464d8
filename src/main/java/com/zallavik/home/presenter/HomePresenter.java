/*
 * Home screen presenter; its one constructor hands the view and model to BasePresenter, and it
 * defines no other behavior.
 */
package com.zallavik.home.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.home.contract.HomeContract;

public class HomePresenter extends BasePresenter<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View view, HomeContract.Model model) {
        super(view, model);
    }
}
