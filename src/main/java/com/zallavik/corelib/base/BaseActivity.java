/*
 * Runs the shared activity start-up. By the time super.onCreate returns, the injecting superclass
 * has filled presenter. The layout from getLayoutId then becomes the content through data binding,
 * presenter is tied to this activity's lifecycle, and initView and initData run in that order.
 */
package com.zallavik.corelib.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Activity 基类：布局经数据绑定放入 bind，presenter 随生命周期工作
 */
public abstract class BaseActivity<P extends IPresenter, B extends ViewDataBinding> extends BaseInjectActivity implements IActivity {

    @Inject
    protected P presenter;

    protected B bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView and initData, so subclasses can use bind in both.
        bind = DataBindingUtil.setContentView(this, getLayoutId());
        // presenter may be null; then it gets no owner and no lifecycle events.
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * 是否支持侧滑返回
     */
    protected abstract boolean enableSlideBack();

    protected abstract void initView();

    protected abstract void initData();
}
