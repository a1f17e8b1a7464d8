/*
 * Builds banner views from a subclass-supplied item collection, either as a horizontal
 * RecyclerView strip or as an auto-rolling RollPagerView. Subclasses count the items, size and
 * decorate the banner for a type string, and report whether a roll pager already has a play delay
 * or hint view. The shared BannerViewHelper supplies the defaults. Both create methods return null
 * when the count is zero or less or the adapter is null.
 */
package com.zallavik.corelib.view.banner;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallavik.corelib.view.banner.adapter.BaseBannerAdapter;
import com.zallavik.corelib.view.banner.adapter.BaseRollPagerViewBannerAdapter;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.corelib.view.rollviewpager.RollViewPagerEventListener;

/**
 * Banner视图基类
 */

public abstract class BannerView {

    /**
     * Made from the activity in the constructor; it supplies new RecyclerViews and the default
     * roll-pager settings.
     */
    protected BannerViewHelper bannerHelper;
    protected FragmentActivity activity;

    public BannerView(FragmentActivity activity) {
        this.activity = activity;
        bannerHelper = new BannerViewHelper(activity);
    }

    /**
     * Always builds a fresh RecyclerView, since no recycler is passed.
     */
    protected View createJigsawView(Object infos, BaseBannerAdapter adapter) {
        return createRecyclerBanner(infos, null, adapter, "jigsaw");
    }

    /**
     * 创建RecyclerView Banner
     */
    protected View createRecyclerBanner(Object infos, RecyclerView recycler,
                                        BaseBannerAdapter adapter, String bannerType) {
        View mBannerView = null;
        try {
            boolean isShow = countItems(infos) > 0 && adapter!=null;
            if (isShow) {
                if (recycler == null) {
                    mBannerView = bannerHelper.createRecyclerView();
                } else {
                    mBannerView = recycler;
                }
                // Layout and decoration run before the adapter is set, each given the caller's
                // bannerType.
                applyBannerLayout(mBannerView, infos, bannerType);
                applyBannerDecoration(mBannerView, infos, bannerType);
                ((RecyclerView) mBannerView).setAdapter(adapter);
                ((RecyclerView) mBannerView).setNestedScrollingEnabled(false);
                //显示
                mBannerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure, including one thrown by a subclass hook, is printed and yields null, so
            // callers must handle a null view.
            e.printStackTrace();
            mBannerView = null;
        }
        return mBannerView;
    }

    /**
     * 创建轮播图
     */
    protected View createRollBanner(Object infos, View banner, RollPagerView rollPagerView,
                                    BaseRollPagerViewBannerAdapter adapter, RollViewPagerEventListener listener) {
        View rollView = null;
        int count = countItems(infos);
        if (count > 0 && rollPagerView != null && adapter!=null) {
            //轮播图
            rollPagerView.setRollViewEventListener(listener);
            // Layout and decoration target the outer banner view, not the pager, with the
            // "carousel" type.
            applyBannerLayout(banner, infos, "carousel");
            applyBannerDecoration(banner, infos, "carousel");
            // With two or more items, the helper's defaults (a play delay of 3000 and the
            // white-dot hint view) fill in only what the subclass reports as unset.
            if (count > 1) {
                if (!isPlayDelaySet(rollPagerView)) {
                    bannerHelper.applyPlayDelay(rollPagerView);
                }
                if (!isHintViewSet(rollPagerView)) {
                    bannerHelper.configureRollPager(rollPagerView);
                }
            } else {
                // A single item gets delay 0 and no hint view, replacing any earlier settings.
                rollPagerView.setPlayDelay(0);
                rollPagerView.setHintView(null);
            }
            rollPagerView.setAdapter(adapter);
            rollPagerView.setVisibility(View.VISIBLE);
            // The result is the banner passed in, not the pager.
            rollView = banner;
        }
        return rollView;
    }

    public abstract int countItems(Object infos);

    public abstract void applyBannerLayout(View banner, Object infos, String bannerType);

    public abstract boolean isPlayDelaySet(RollPagerView rollPagerView);

    public abstract void applyBannerDecoration(View banner, Object infos, String bannerType);

    public abstract boolean isHintViewSet(RollPagerView rollPagerView);

}
