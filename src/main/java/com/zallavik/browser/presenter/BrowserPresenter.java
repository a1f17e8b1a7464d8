/*
 * Browser presenter that adds nothing to BasePresenter; it only binds the contract's View and
 * Model types and passes both to the base constructor.
 */
package com.zallavik.browser.presenter;

import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.corelib.base.BasePresenter;

public class BrowserPresenter extends BasePresenter<BrowserContract.View, BrowserContract.Model> implements BrowserContract.Presenter {
    public BrowserPresenter(BrowserContract.View rootView, BrowserContract.Model model) {
        super(rootView, model);
    }
}
