/*
 * Shared fragment start-up. onAttach injects fields and stores the host activity. onCreateView
 * inflates the layout into binding, ties presenter to the fragment's lifecycle, runs initView on
 * the root view and then initData, and returns that root as the fragment's view.
 */
package com.zallavik.corelib.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallavik.base.SupportFragment;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Fragment 基类：注入 presenter，布局经数据绑定放入 binding
 */
public abstract class BaseFragment<P extends IPresenter, B extends ViewDataBinding> extends SupportFragment implements IFragment {

    @Inject
    protected P presenter;

    protected B binding;

    protected FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach so presenter is in place before any later callback; an
        // injector must be reachable from the host, for example through BaseInjectActivity.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to
        // container; attaching it here as well would give the view two parents.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
        }
        initView(binding.getRoot());
        initData();
        return binding.getRoot();
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getLayoutId();
}
