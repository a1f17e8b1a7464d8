/*
 * Lays out a horizontal row of equal-width tabs where clicking a tab selects it. addItem appends a
 * tab and ties its click to its index. setCurrentItem posts the change to the view's message
 * queue, and select then switches the selected states and tells the listener. currentPosition
 * starts at 0 and changes only when a posted select runs.
 */
package com.zallavik.corelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏，点击tab即选中它，开始时选中第0个
 */
public class BottomBar extends LinearLayout {

    private List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is taken before the add, so the first tab gets 0 and the second 1; the click
        // handler keeps it.
        final int position = tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Only the tab whose index equals currentPosition starts selected; at first that is the
        // tab added first.
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        // Width 0 with weight 1 splits the bar evenly, e.g. three tabs each get a third.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选中放到下一轮消息里执行：MainFragment 在 initView 里选中，对应的页面到 onActivityCreated 才建好
     */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                select(position);
            }
        });
    }

    /**
     * position must be an index handed out by addItem; choosing the current tab again only calls
     * onTabReselected.
     */
    private void select(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // The new tab is reported before the old one, e.g. moving from 0 to 2 calls
            // onTabSelected(2, 0) and then onTabUnselected(0).
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public BottomBarTab getItem(int index) {
        return tabs.get(index);
    }

    /**
     * Trails setCurrentItem until the posted select has run.
     */
    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
