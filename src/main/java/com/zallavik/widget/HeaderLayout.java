/*
 * A pull-to-refresh header built on the SmartRefreshLayout classic header base. It hides the
 * arrow, uses its own progress drawable and can show a last-update time line. The labels are
 * static, so all instances share them; the constructor fills any null ones from string resources,
 * reads style attributes and then restores the last update time. The refresh layout drives it
 * through onStateChanged, which sets the title for each state, and onFinish. On success, onFinish
 * stamps the current time through setLastUpdateTime, which also saves it when preferences are
 * available.
 */
package com.zallavik.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 经典下拉进度的Header
 */
public class HeaderLayout extends InternalClassics<HeaderLayout> implements RefreshHeader {

    //<editor-fold desc="Label">
    public static String pullDownLabel = "下拉刷新";
    /**
     * These labels are public and static, so assigning one changes the text of every header, both
     * new ones and existing ones at their next state change. A null label is filled from resources
     * by the next constructor.
     */
    public static String refreshingLabel = "刷新中";
    public static String loadingLabel = "正在加载";
    public static String releaseLabel = "松开刷新";
    public static String finishLabel = "刷新完成";
    public static String failedLabel = "刷新失败";
    /**
     * Date pattern for the last-update text; null until a constructor loads it from resources.
     */
    public static String updateTimeFormat = null;
    public static String secondaryLabel = null;
    //</editor-fold>
    protected Date lastUpdateDate;
    /**
     * The constructor appends the context's fully qualified class name, so each screen keeps its
     * own saved time.
     */
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    /**
     * Whether the last-update line is shown; off unless the srlEnableLastTime attribute turns it
     * on.
     */
    protected boolean enableLastUpdateTime = false;
    protected TextView lastUpdateView;
    protected DateFormat dateFormat;
    /**
     * Stays null when the host has fragments; setLastUpdateTime checks this before saving.
     */
    protected SharedPreferences preferences;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (pullDownLabel == null) {
            pullDownLabel = context.getString(R.string.srl_header_pulling);
        }
        if (refreshingLabel == null) {
            refreshingLabel = context.getString(R.string.srl_header_refreshing);
        }
        if (loadingLabel == null) {
            loadingLabel = context.getString(R.string.srl_header_loading);
        }
        if (releaseLabel == null) {
            releaseLabel = context.getString(R.string.srl_header_release);
        }
        if (finishLabel == null) {
            finishLabel = context.getString(R.string.srl_header_finish);
        }
        if (failedLabel == null) {
            failedLabel = context.getString(R.string.srl_header_failed);
        }
        if (updateTimeFormat == null) {
            updateTimeFormat = context.getString(R.string.srl_header_update);
        }
        if (secondaryLabel == null) {
            secondaryLabel = context.getString(R.string.srl_header_secondary);
        }

        lastUpdateView = new TextView(context);
        lastUpdateView.setTextColor(0xff7c7c7c);
        // Must be built before either setLastUpdateTime call below, because that method formats
        // the date with it.
        dateFormat = new SimpleDateFormat(updateTimeFormat, Locale.getDefault());

        View leftView = mArrowView;
        View centerView = lastUpdateView;
        View rightView = mProgressView;
        ViewGroup centerLayout = mCenterLayout;

        DensityUtil density = new DensityUtil();
        // The array is recycled below, so every read must come before that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) leftView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) rightView.getLayoutParams();
        LinearLayout.LayoutParams lpUpdate = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpUpdate.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, density.dip2px(0.0F));
        // The arrow and the progress view share one right margin, 20dp unless an attribute sets
        // it.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, density.dip2px(20.0F));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the arrow and progress sizes, so when present it overrides both.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);
        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        enableLastUpdateTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastUpdateTime);
        // The attribute holds an ordinal into SpinnerStyle; without it, the current style is kept.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];
        leftView.setVisibility(View.GONE);//隐藏箭头
        mArrowView.setVisibility(View.GONE);
        //更换进度条
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.progressbar));

        // A size from the attribute is applied in pixels. Without one, setTextSize with a plain
        // number uses sp, so the defaults are 16sp for the title and 12sp for the time.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DensityUtil.dp2px(16.0F)));
        } else {
            mTitleText.setTextSize(16);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            lastUpdateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, DensityUtil.dp2px(12.0F)));
        } else {
            lastUpdateView.setTextSize(12);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        ta.recycle();

        centerView.setId(4);
        centerView.setVisibility(enableLastUpdateTime ? View.VISIBLE : View.GONE);
        centerLayout.addView(centerView, lpUpdate);

        mTitleText.setText(isInEditMode() ? refreshingLabel : pullDownLabel);

        try {
            // In a FragmentActivity that already has fragments, the time is set to now and the
            // constructor returns before preferences is set, so this header's time is neither
            // restored nor saved.
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (fragmentManager != null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The key becomes LAST_UPDATE_TIME followed by the context's class name. If nothing is
        // saved under it yet, the current time is used.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Both constructor paths set lastUpdateDate, so every successful finish refreshes the
        // time; a failed refresh keeps the old time.
        if (success) {
            mTitleText.setText(finishLabel);
            if (lastUpdateDate != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            mTitleText.setText(failedLabel);
        }
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View leftView = mArrowView;
        View centerView = lastUpdateView;
        switch (newState) {
            case None:
                // None has no break, so it falls through: it also sets the pull-down label and
                // resets the arrow rotation.
                centerView.setVisibility(enableLastUpdateTime ? View.VISIBLE : View.GONE);
            case PullDownToRefresh:
                mTitleText.setText(pullDownLabel);
                leftView.setVisibility(View.GONE);//箭头保持隐藏
                leftView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(refreshingLabel);
                leftView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(releaseLabel);
                // Only the arrow's rotation is animated here; its visibility is unchanged, and the
                // constructor hid it.
                leftView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryLabel);
                leftView.animate().rotation(0);
                break;
            case Loading:
                leftView.setVisibility(View.GONE);
                // INVISIBLE keeps the time line's space during loading; if the line is disabled,
                // it stays GONE.
                centerView.setVisibility(enableLastUpdateTime ? INVISIBLE : View.GONE);
                mTitleText.setText(loadingLabel);
                break;
        }
    }

    /**
     * 设置 最后一次更新的时间
     */
    public HeaderLayout setLastUpdateTime(Date time) {
        // Stores the date and shows it formatted with dateFormat. Its millis are saved under
        // lastUpdateKey unless preferences is null or the view is in the layout editor.
        lastUpdateDate = time;
        lastUpdateView.setText(dateFormat.format(time));
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }

    @Override
    public HeaderLayout setPrimaryColor(@ColorInt int color) {
        // Keeps the primary color's RGB and sets the alpha to 0xcc; for example, 0xff336699
        // becomes 0xcc336699.
        lastUpdateView.setTextColor(0xcc000000 | (color & 0x00ffffff));
        return super.setPrimaryColor(color);
    }
}
