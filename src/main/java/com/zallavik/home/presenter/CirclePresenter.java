/*
 * Presenter for the circle screen; it forwards its view and model to BasePresenter and adds
 * nothing else.
 */
package com.zallavik.home.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.home.contract.CircleContract;

public class CirclePresenter extends BasePresenter<CircleContract.View, CircleContract.Model> implements CircleContract.Presenter {
    public CirclePresenter(CircleContract.View view, CircleContract.Model model) {
        super(view, model);
    }
}
