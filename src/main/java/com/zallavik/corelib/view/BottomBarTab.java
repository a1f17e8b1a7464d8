/*
 * Builds one bottom navigation tab in code: a centred vertical column with a 24dp icon and an 11sp
 * title fills the frame, and an 8dp oval dot sits on top of it, hidden until setTips(true).
 * Selection drives the colour, and the constructor ends with setSelected(false) so a new tab
 * starts in the normal colour.
 */
package com.zallavik.corelib.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一个tab：图标、标题和小红点
 */
public class BottomBarTab extends FrameLayout {

    private static final int COLOR_SELECTED = 0xFFFF4C4C;
    private static final int COLOR_NORMAL = 0xFF999999;

    private ImageView icon;
    private TextView title;
    // 小红点
    View tipView;

    public BottomBarTab(Context context, @DrawableRes int iconRes, String titleText) {
        super(context);
        // Every pixel size below is a dp value times this density, e.g. 24dp at density 2.0 gives
        // a 48px icon.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(title);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF0000);
        tipView = new View(context);
        tipView.setBackgroundDrawable(dot);
        tipView.setVisibility(GONE);
        // 图标右上角
        LayoutParams dotParams = new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL gravity the left margin shifts the dot 14dp right of the centre
        // line, just past the 24dp icon's right edge at 12dp.
        dotParams.leftMargin = (int) (14 * density);
        dotParams.topMargin = (int) (4 * density);
        addView(tipView, dotParams);

        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        icon.setColorFilter(color);
        title.setTextColor(color);
    }

    /**
     * 显示或隐藏小红点
     */
    public void setTips(boolean show) {
        tipView.setVisibility(show ? VISIBLE : GONE);
    }
}
