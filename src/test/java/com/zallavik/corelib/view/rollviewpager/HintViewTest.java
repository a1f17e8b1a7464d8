package com.zallavik.corelib.view.rollviewpager;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.zallavik.AppHost;
import com.zallavik.corelib.view.rollviewpager.hintview.ColorPointHintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintViewTest {

    @Test
    public void currentDotShowsTheSelectedColor() {
        ColorPointHintView hint = new ColorPointHintView(AppHost.app(), Color.WHITE, Color.RED);
        hint.initView(3, 1);
        hint.setCurrent(1);
        for (int i = 0; i < 3; i++) {
            GradientDrawable dot = (GradientDrawable) hint.getChildAt(i).getBackground();
            assertEquals(i == 1 ? Color.RED : Color.WHITE, dot.getColor().getDefaultColor());
        }
    }
}
