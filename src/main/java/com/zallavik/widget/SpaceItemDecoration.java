package com.zallavik.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
            // Assumes two columns. E.g. with headerCount 1, position 1 is the left column and
            // position 2 the right. Outer edges get no spacing, and the gap between columns is
            // twice spacing.
            if ((parent.getChildLayoutPosition(view) - headerCount) % 2 == 0) {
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
