/*
 * Presenter for MyContract's view; it passes its view and model to BasePresenter and adds nothing.
 */
package com.zallavik.home.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.home.contract.MyContract;

public class MyPresenter extends BasePresenter<MyContract.View,MyContract.Model> implements MyContract.Presenter {
    public MyPresenter(MyContract.View view, MyContract.Model model) {
        super(view, model);
    }

}
