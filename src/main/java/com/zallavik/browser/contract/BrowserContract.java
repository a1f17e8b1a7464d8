/*
 * Declares the empty Model, View and Presenter roles that the browser screen's classes implement
 * and exchange.
 */
package com.zallavik.browser.contract;

import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;

public interface BrowserContract {
    interface Model extends IModel {
    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
