// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.internal.InternalClassics,
// the base of the classic header (the app's widget/HeaderLayout): a title (in a centre column)
// with an arrow and a progress image to its left. The progress image shows and turns while
// refreshing.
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

public class InternalClassics<T extends InternalClassics> extends RelativeLayout {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected LinearLayout mCenterLayout;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    /** 刷新结束后停留的毫秒数 */
    protected int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        setMinimumHeight(density.dip2px(60));

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mCenterLayout.addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lpCenter);

        mArrowView = new ImageView(context);
        addView(mArrowView, leftOfCenter(density.dip2px(20)));
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, leftOfCenter(density.dip2px(20)));
    }

    private LayoutParams leftOfCenter(int size) {
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, mCenterLayout.getId());
        return lp;
    }

    /** 背景色 */
    public T setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return self();
    }

    /** 文字颜色 */
    public T setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** 显示进度图并旋转 */
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout) {
        mProgressView.setVisibility(VISIBLE);
        // One turn a second (36000 degrees over 100 s), so the image stops after 100 s if onFinish
        // has not come yet, where the library's progress drawable keeps spinning until the refresh
        // ends.
        mProgressView.animate().rotationBy(360 * 100).setDuration(100 * 1000)
                .setInterpolator(new LinearInterpolator());
    }

    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressView.animate().cancel();
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }
}
