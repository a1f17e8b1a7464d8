/*
 * Supplies ShapeHintView with its dot drawables: two GradientDrawables that differ only in fill
 * color. normalColor is used for unselected dots and selectedColor for the current one.
 */
package com.zallavik.corelib.view.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.zallavik.corelib.view.rollviewpager.Util;

public class ColorPointHintView extends ShapeHintView {
    private int normalColor;
    private int selectedColor;

    public ColorPointHintView(Context context,int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public Drawable createNormalDrawable() {
        GradientDrawable drawable_unpressed = new GradientDrawable();
        drawable_unpressed.setColor(normalColor);
        // An 8dp square with a 4dp corner radius renders as a circle 8dp across.
        drawable_unpressed.setCornerRadius(Util.dip2px(getContext(),4.0F));
        drawable_unpressed.setSize(Util.dip2px(getContext(),8.0F),Util.dip2px(getContext(),8.0F));
        return drawable_unpressed;
    }

    @Override
    public Drawable createSelectedDrawable() {
        GradientDrawable drawable_pressed = new GradientDrawable();
        // Same shape as the normal drawable; ShapeHintView.initView asks for a new one on every
        // call.
        drawable_pressed.setColor(selectedColor);
        drawable_pressed.setCornerRadius(Util.dip2px(getContext(),4.0F));
        drawable_pressed.setSize(Util.dip2px(getContext(),8.0F),Util.dip2px(getContext(),8.0F));
        return drawable_pressed;
    }
}
