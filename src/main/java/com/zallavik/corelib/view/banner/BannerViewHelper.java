package com.zallavik.corelib.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zallavik.corelib.R;
import com.zallavik.corelib.util.UIUtil;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.corelib.view.rollviewpager.hintview.ColorPointHintView;

/**
 * banner相关的处理
 */

public class BannerViewHelper {

    private Context context;

    public BannerViewHelper(Context context) {
        this.context = context;
    }

    /**
     * Uses LinearLayout params with full width and wrapped height.
     */
    public RecyclerView createRecyclerView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView res = new RecyclerView(context);
        res.setLayoutParams(params);
        configureRecyclerView(res);
        return res;
    }

    /**
     * Builds a horizontal list that takes no focus and never shows over-scroll.
     */
    public void configureRecyclerView(RecyclerView recycler) {
        recycler.setFocusable(false);
        recycler.setNestedScrollingEnabled(false);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
    }

    /**
     * Splits the screen width among size items. With a 1080 px screen and size 3, each item is 360
     * px wide, and an imgWidth of 0 counts as that item width. Nothing happens when view is null or size is not
     * positive.
     */
    public void applyScaledHeight(int size, int imgWidth, int imgHeight, View view) {
        //设置大小
        if (view != null && size > 0) {
            int width = UIUtil.getScreenWidth(context) / size;
            if (imgWidth == 0) {
                imgWidth = width;
            }
            setViewHeight(imgWidth, imgHeight, view, width);
        }
    }

    /**
     * Makes the banner full width, its height scaled by imgHeight / imgWidth. An imgWidth of 0 falls
     * back to the screen width.
     */
    public void applyLayoutSize(int imgWidth, int imgHeight, View banner){
        //设置大小
        if (banner != null) {
            int width = UIUtil.getScreenWidth(context);
            if(imgWidth==0){
                imgWidth= width;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    computeScaledHeight(imgWidth,imgHeight, width));
            banner.setLayoutParams(params);
        }
    }

    /**
     * Only edits existing layout params, so a view without params is left unchanged.
     */
    public void setViewHeight(int imgWidth, int imgHeight, View view, int viewWidth) {
        if(view==null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = computeScaledHeight(imgWidth, imgHeight, viewWidth);
        }
    }

    /**
     * Applies the ratio imgHeight / imgWidth to viewWidth. For example, imgWidth 360 and imgHeight
     * 180 give 0.5, which is passed to UIUtil.scale with viewWidth. Returns 0 when imgHeight
     * is not positive, and imgHeight itself when imgWidth is not positive.
     */
    public int computeScaledHeight(int imgWidth, int imgHeight, int viewWidth) {
        int height = 0;
        if (imgHeight > 0) {
            height = imgHeight;
        }
        if (imgWidth > 0 && height > 0) {
            double per = (double) height / imgWidth;
            height = UIUtil.scale(viewWidth, per);
        }
        return height;
    }

    /**
     * Default auto-play interval, used only when the subclass has set none.
     */
    public void applyPlayDelay(RollPagerView rollPagerView){
        rollPagerView.setPlayDelay(3000);
    }

    /**
     * Default indicator: side and bottom padding, point size and the selected color come from
     * resources, alongside white.
     */
    public void configureRollPager(RollPagerView rollPagerView){
        rollPagerView.setHintPadding((int)context.getResources().getDimension(R.dimen.px2dp_8), 0,
                (int)context.getResources().getDimension(R.dimen.px2dp_8),(int)context.getResources().getDimension(R.dimen.px2dp_26));
        rollPagerView.setHintSize((int)context.getResources().getDimension(R.dimen.px2dp_14),
                (int)context.getResources().getDimension(R.dimen.px2dp_14));
        rollPagerView.setHintView(new ColorPointHintView(context, Color.WHITE,
                ContextCompat.getColor(context,R.color.banner_roll_indicator_selected)));
    }

}
