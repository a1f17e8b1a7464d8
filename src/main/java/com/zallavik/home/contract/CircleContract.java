/*
 * Groups empty Model, View and Presenter roles; each only extends its IModel, IView or IPresenter
 * base.
 */
package com.zallavik.home.contract;

import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;

public interface CircleContract {
    interface Model extends IModel {
    }

    interface View extends IView{
        
    }

    interface Presenter extends IPresenter{

    }
}
