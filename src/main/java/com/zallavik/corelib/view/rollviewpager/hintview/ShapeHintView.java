/*
 * Draws the page indicator as a horizontal row of ImageView dots. initView rebuilds the row for a
 * page count and a gravity code, taking both backgrounds from the subclass's createNormalDrawable
 * and createSelectedDrawable. setCurrent then moves the selected background from the dot at
 * currentIndex to the new one.
 */
package com.zallavik.corelib.view.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallavik.corelib.view.rollviewpager.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {
    private ImageView[] pointViews;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    private int pageCount = 0;
    private int currentIndex = 0;

    public ShapeHintView(Context context) {
        super(context);
    }

    @Override
    public void initView(int count, int gravity) {
        removeAllViews();
        // Reset before the new array is made, so setCurrent never indexes past a smaller row.
        currentIndex = 0;
        setOrientation(LinearLayout.HORIZONTAL);
        // Codes 0, 1 and 2 mean left, center and right; any other value keeps the previous
        // gravity.
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        pageCount = count;
        pointViews = new ImageView[count];
        normalDrawable = createNormalDrawable();
        selectedDrawable = createSelectedDrawable();

        for (int i = 0; i < count; i++) {
            pointViews[i] = new ImageView(getContext());
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Raw pixels, 10 on each side of a dot; all unselected dots share one drawable
            // instance.
            margin.setMargins(10, 0, 10, 0);
            pointViews[i].setLayoutParams(margin);
            pointViews[i].setBackgroundDrawable(normalDrawable);
            addView(pointViews[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Rejects out-of-range input. This also covers calls before initView and a count of 0,
        // where pageCount - 1 is -1 and pointViews is null or empty.
        if (current < 0 || current > pageCount - 1) {
            return;
        }
        pointViews[currentIndex].setBackgroundDrawable(normalDrawable);
        pointViews[current].setBackgroundDrawable(selectedDrawable);
        currentIndex = current;
    }


    public abstract Drawable createNormalDrawable();
    public abstract Drawable createSelectedDrawable();
}
