// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.internal.InternalClassics,
// the base of the classic header (the app's widget/HeaderLayout): a title (in a centre column)
// with an arrow and a progress image to its left. The progress image shows and turns while
// refreshing. Its fields and members carry the short names the app's code uses: o title, p arrow,
// q progress, r centre column, w spinner style, B finish duration; b(int) primary colour,
// c(int) accent colour, a(RefreshLayout, boolean) finish.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class InternalClassics extends RelativeLayout {
    protected TextView o;
    protected ImageView p;
    protected ImageView q;
    protected LinearLayout r;
    protected SpinnerStyle w = SpinnerStyle.Translate;
    /** 刷新结束后停留的毫秒数 */
    protected int B = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        setMinimumHeight(density.b(60));

        r = new LinearLayout(context);
        r.setId(generateViewId());
        r.setOrientation(LinearLayout.VERTICAL);
        r.setGravity(Gravity.CENTER_HORIZONTAL);
        o = new TextView(context);
        o.setTextColor(0xff666666);
        r.addView(o, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(r, lpCenter);

        p = new ImageView(context);
        addView(p, leftOfCenter(density.b(20)));
        q = new ImageView(context);
        q.setVisibility(GONE);
        addView(q, leftOfCenter(density.b(20)));
    }

    private LayoutParams leftOfCenter(int size) {
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, r.getId());
        return lp;
    }

    /** 背景色 */
    public InternalClassics b(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** 文字颜色 */
    public InternalClassics c(int accentColor) {
        o.setTextColor(accentColor);
        return this;
    }

    /** 显示进度图并旋转 */
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout) {
        q.setVisibility(VISIBLE);
        q.animate().rotationBy(360 * 100).setDuration(100 * 1000)
                .setInterpolator(new LinearInterpolator());
    }

    public int a(@NonNull RefreshLayout refreshLayout, boolean success) {
        q.animate().cancel();
        q.setVisibility(GONE);
        return B;
    }
}
