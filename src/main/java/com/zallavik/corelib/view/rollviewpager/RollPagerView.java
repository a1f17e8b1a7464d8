/*
 * Wraps a ViewPager, an optional indicator pinned to the bottom, and automatic paging. Auto-play
 * is one Runnable on a main-looper Handler: schedulePlay always removes the pending post and
 * reposts only when playDelay is positive, the adapter has more than one page and the view is
 * attached; every page selection calls it again, so at most one advance is ever pending. Indicator
 * updates pass through HintViewDelegate, and initHint rebuilds the indicator whenever the adapter,
 * its data, the indicator or the dot size changes.
 */
package com.zallavik.corelib.view.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 自动轮播的ViewPager：内含一个ViewPager和底部的指示器(HintView)，
 * 指示器的位置由{@link HintViewDelegate}换算(循环轮播时position要对真实数量取模)。
 */
public class RollPagerView extends RelativeLayout {

    private ViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * Kept as a View so it can be added to this layout; whatever is passed to setHintView must be
     * both a HintView and a View, or the cast fails.
     */
    private View hintView;
    private HintViewDelegate hintViewDelegate;

    // 轮播间隔(ms)，0 不轮播
    private int playDelay = 0;
    // 指示点的宽高(px)
    private int hintWidth, hintHeight;
    /**
     * Stored so padding set before any indicator exists is applied when setHintView adds one;
     * order is left, top, right, bottom.
     */
    private int[] hintPadding = new int[4];

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // 翻页后由onPageSelected安排下一次
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && hintViewDelegate != null) {
                    hintViewDelegate.setCurrentPosition(position, (HintView) hintView);
                }
                // Rescheduling here also restarts the countdown after a manual swipe, so each page
                // gets a full playDelay before the next advance.
                schedulePlay();
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        this.hintViewDelegate = delegate;
    }

    // 监听接口没有事件，不用保存
    public void setRollViewEventListener(RollViewPagerEventListener listener) {
    }

    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        schedulePlay();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // 注册观察者时LoopPagerAdapter会把起始位置设到中间
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // A data change can change the page count, so the indicator is rebuilt and the
                // more-than-one-page check is made again.
                initHint();
                schedulePlay();
            }
        });
        initHint();
        schedulePlay();
    }

    /**
     * 设置指示器，null 不显示
     */
    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            hintView.setPadding(hintPadding[0], hintPadding[1], hintPadding[2], hintPadding[3]);
            addView(hintView, params);
            initHint();
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintPadding = new int[]{left, top, right, bottom};
        if (hintView != null) {
            hintView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * 设置指示点的宽高
     */
    public void setHintSize(int width, int height) {
        hintWidth = width;
        hintHeight = height;
        initHint();
    }

    private void initHint() {
        if (hintView == null || hintViewDelegate == null) {
            return;
        }
        // 指示器位置：0 左, 1 居中, 2 右；这里总是居中
        hintViewDelegate.initView(adapter == null ? 0 : adapter.getCount(), 1, (HintView) hintView);
        // The current item is passed on right after rebuilding so the indicator marks the right
        // page at once.
        hintViewDelegate.setCurrentPosition(viewPager.getCurrentItem(), (HintView) hintView);
        // Sizing needs both dimensions positive and a ViewGroup indicator; each child's layout
        // params are changed in place, then one requestLayout applies them all.
        if (hintWidth > 0 && hintHeight > 0 && hintView instanceof ViewGroup) {
            ViewGroup points = (ViewGroup) hintView;
            for (int i = 0; i < points.getChildCount(); i++) {
                ViewGroup.LayoutParams params = points.getChildAt(i).getLayoutParams();
                params.width = hintWidth;
                params.height = hintHeight;
            }
            points.requestLayout();
        }
    }

    /**
     * 多于一页且间隔大于0时，间隔playDelay后翻到下一页；只在显示在窗口上时轮播
     */
    private void schedulePlay() {
        handler.removeCallbacks(playTask);
        if (playDelay > 0 && adapter != null && adapter.getCount() > 1 && ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(playTask, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops paging while off screen; onAttachedToWindow starts it again.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    /**
     * 把ViewPager的position换算成指示器的位置
     */
    public interface HintViewDelegate {
        void setCurrentPosition(int position, HintView hintView);

        void initView(int length, int gravity, HintView hintView);
    }
}
