/*
 * Builds the home tab pager. It shows a loading view, fetches the tab list from "/product/nav" and
 * creates one PagerFragment per tab in a ViewPager that is linked to a TabLayout. The loading view
 * shows the loading, empty or no-network state, and its click calls loadTabs again as a retry.
 * Scrolling the app bar tints the status bar. The handler queues the delayed no-network state, and
 * onDestroy clears that handler's queue.
 */
package com.zallavik.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.base.SupportFragment;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.NetUtil;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.home.adapter.ListFragmentAdapter;
import com.zallavik.home.entity.TabEntity;
import com.zallavik.home.entity.TabInfo;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.ARouterUtil;
import com.zallavik.util.RequestUtil;
import com.zallavik.widget.LoadingView;

import java.util.ArrayList;

public class ViewPagerFragment extends SupportFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Upper limit for the status bar alpha that comes from the app bar offset.
     */
    private int alphaThreshold = 50;
    private String tag = "ViewPagerFragment";
    Handler handler = new Handler();
    LoadingView loadingView;

    public static ViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);
        loadingView = view.findViewById(R.id.mLoadingView);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setOnLoadingClickListener(() -> loadTabs());
        loadingView.showLoading();
        AppBarLayout mAppBarLayout = view.findViewById(R.id.mAppBarLayout);
        // A fully expanded bar (offset 0) makes the status bar transparent. Otherwise the alpha is
        // |offset| capped at alphaThreshold: an offset of -30 gives alpha 30, and -120 gives 120,
        // which is capped to 50.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int alpha = Math.abs(verticalOffset);
            LogUtil.logDebug(tag + " verticalOffset:" + verticalOffset);
            LogUtil.logDebug(tag + " alpha:" + alpha);
            if (verticalOffset == 0) {
                StatusNavUtils.setStatusBarColor(_mActivity, Color.TRANSPARENT);
            } else {
                if (alpha < alphaThreshold) {
                } else {
                    alpha = alphaThreshold;
                }
                StatusNavUtils.setStatusBarColor(_mActivity, _mActivity.getResources().getColor(R.color.colorStatus), alpha);
            }
        });

        view.findViewById(R.id.mLinSearch).setOnClickListener(v -> {
            ARouterUtil.openSearch("");
        });
        // A placeholder tab exists before any data arrives. loadTabs calls setupWithViewPager
        // again once the adapter is set, so the tabs get linked to the real pages.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);
        loadTabs();
    }


    private void loadTabs() {
        // With no network, no request is sent; the no-network state is shown 500 ms later through
        // the handler.
        if (NetUtil.isNetworkAvailable(QemsApplication.getInstance())) {
            RequestUtil.getRequest("/product/nav").execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // Any request error shows the empty state, and clicking it retries through
                    // loadTabs.
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showEmpty();
                }

                @Override
                public void onSuccess(String s) {
                    // An answer arriving after the fragment left its activity has no pages to fill.
                    if (!isAdded()) {
                        return;
                    }
                    loadingView.setVisibility(View.VISIBLE);
                    // The body is decoded with StringUtil.decode before JSON parsing. An empty
                    // body, a failed parse or a missing or empty tab list all end in the empty
                    // state.
                    if (!TextUtil.isNotEmpty(s)) {
                        loadingView.showEmpty();
                    } else {
                        TabInfo tabInfo = JsonParserUtil.fromJson(StringUtil.decode(s), TabInfo.class);
                        if (tabInfo == null) {
                            loadingView.showEmpty();
                        } else {
                            ArrayList<TabEntity> tabList = tabInfo.getData();
                            if (tabList == null || tabList.size() == 0) {
                                loadingView.showEmpty();
                            } else {
                                // Pages of an earlier view are dropped, so there is one page per tab.
                                pagerFragments.clear();
                                for (int i = 0; i < tabList.size(); i++) {
                                    // Each page gets its tab's id and its position i, so the first
                                    // tab's page gets index 0.
                                    PagerFragment pagerFragment = PagerFragment.newInstance(tabList.get(i).getId(), i);
                                    pagerFragments.add(pagerFragment);
                                }
                                // A new adapter is built from both the tab list and the page list,
                                // which keep the same order and length.
                                viewPager.setAdapter(new ListFragmentAdapter(getChildFragmentManager(), tabList, pagerFragments));
                                tabLayout.setupWithViewPager(viewPager);
                                loadingView.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            });
        } else {
            // The delayed post runs on the main thread; onDestroy removes it if the fragment goes
            // away first.
            handler.postDelayed(() -> {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showNoNetwork();
            }, 500);
        }
    }

    /**
     * Shared between loadTabs and the adapter it creates; it is cleared and refilled on each
     * successful response.
     */
    private ArrayList<PagerFragment> pagerFragments = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the delayed no-network post
        // cannot touch the loading view after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
