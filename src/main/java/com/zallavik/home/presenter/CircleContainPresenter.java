/*
 * Presenter for the circle-contain screen: its constructor passes the view and model straight to
 * BasePresenter, and it defines no other behavior of its own.
 */
package com.zallavik.home.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.contract.CircleContract;

public class CircleContainPresenter extends BasePresenter<CircleContainContract.View, CircleContainContract.Model> implements CircleContract.Presenter {
    public CircleContainPresenter(CircleContainContract.View view, CircleContainContract.Model model) {
        super(view, model);
    }
}
