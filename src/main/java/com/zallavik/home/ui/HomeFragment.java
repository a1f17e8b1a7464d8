/*
 * Home tab fragment. Its view and data setup are empty and it uses fragment_home as its layout;
 * once the activity exists, it loads a ViewPagerFragment into fl_list_container as its root child.
 */
package com.zallavik.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zallavik.R;
import com.zallavik.corelib.base.BaseFragment;
import com.zallavik.databinding.FragmentHomeBinding;
import com.zallavik.home.contract.HomeContract;
import com.zallavik.home.presenter.HomePresenter;

public class HomeFragment extends BaseFragment<HomePresenter, FragmentHomeBinding> implements HomeContract.View {

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    /** 通过该方法产生一个实例 */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The lookup comes first, so a ViewPagerFragment already present as a child is reused and
        // not loaded a second time.
        ViewPagerFragment viewPagerFragment = findChildFragment(ViewPagerFragment.class);
        if (viewPagerFragment == null) {
            loadRootFragment(R.id.fl_list_container, ViewPagerFragment.newInstance());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
