/*
 * Nesting the three roles lets MainModel, MainActivity and MainPresenter refer to them as
 * MainContract.Model, View and Presenter.
 */
package com.zallavik.main.contract;

import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;

/**
 * 主界面契约，三层都只沿用基础接口
 */
public interface MainContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
