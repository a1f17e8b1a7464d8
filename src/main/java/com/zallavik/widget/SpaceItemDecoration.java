package com.zallavik.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zallavik.corelib.util.LogUtil;

/**
 * 瀑布流的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//间隔
    private int headerCount = 0;//头部占位

    public SpaceItemDecoration(int spacing, int headerCount) {
        this.spacing = spacing;
        this.headerCount = headerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Defaults only; both branches below overwrite them.
        outRect.left = spacing;
        outRect.right = spacing;

        LogUtil.logDebugTagged("position", "" + parent.getChildLayoutPosition(view));
        //头部
        if (parent.getChildLayoutPosition(view) < headerCount) {
            outRect.right = 0;
            outRect.left = 0;
        } else {
            // Assumes two columns. A staggered item's span gives its column; otherwise the
            // position does, e.g. with headerCount 1, position 1 is the left column and position 2
            // the right. Outer edges get no spacing, and the gap between columns is twice spacing.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams
                    ? ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex() == 0
                    : (parent.getChildLayoutPosition(view) - headerCount) % 2 == 0) {
                //左为0
                outRect.left = 0;
                outRect.right = spacing;
            } else {
                outRect.right = 0;
                outRect.left = spacing;
            }
        }
    }

}
