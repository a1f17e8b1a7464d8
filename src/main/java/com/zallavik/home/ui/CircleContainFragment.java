/*
 * Container fragment for the circle tab. Its view and data setup are empty and it uses
 * fragment_circle_contain as its layout. Once the activity exists, it puts a QieCircleFragment
 * into fl_list_container as its root child.
 */
package com.zallavik.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zallavik.R;
import com.zallavik.corelib.base.BaseFragment;
import com.zallavik.databinding.FragmentCircleContainBinding;
import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.presenter.CircleContainPresenter;

public class CircleContainFragment extends BaseFragment<CircleContainPresenter, FragmentCircleContainBinding> implements CircleContainContract.View {

    /** 通过该方法产生一个实例 */
    public static CircleContainFragment newInstance() {

        Bundle args = new Bundle();

        CircleContainFragment fragment = new CircleContainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_contain;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When a QieCircleFragment is already a child, as after the fragment is recreated, nothing
        // is loaded, so a second copy is never stacked on the first.
        QieCircleFragment circleFragment = findChildFragment(QieCircleFragment.class);
        if (circleFragment == null) {
            loadRootFragment(R.id.fl_list_container, new QieCircleFragment());
        }
    }
}
