// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds a
// content view (its child from the layout) and a refresh header above it. Pulling the content
// down moves both with the finger; released past the header's height it stays open at that height,
// and the OnRefreshListener is called. finishRefresh(success) ends it: the header shows the
// result, then closes. The header is told of every state change. Load-more is not part of this
// stand-in.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;
    /** 内容下移的像素 */
    private int mSpinner;
    private float mTouchY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView((View) mRefreshHeader);
        }
        mRefreshHeader = header;
        addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 本替身没有上拉加载，关闭即是它唯一的状态 */
    @Override
    public void setEnableLoadMore(boolean enabled) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    /** 只结束正在进行的刷新；头部停留它给出的时长后收起 */
    @Override
    public void finishRefresh(int delayed, final boolean success) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            int duration = mRefreshHeader.onFinish(this, success);
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                moveSpinner(0);
                setState(RefreshState.None);
            }, duration);
        }, delayed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), child == mRefreshHeader
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** 头部紧贴在内容上方，二者一起下移 mSpinner */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = child == mRefreshHeader ? mSpinner - child.getMeasuredHeight() : mSpinner;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** 内容已在顶部且向下拉过触摸阈值时接管触摸 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return mState == RefreshState.None && mRefreshHeader != null
                    && ev.getY() - mTouchY > mTouchSlop && !contentCanScrollUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean pulling = mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return mState == RefreshState.None && mRefreshHeader != null;
            case MotionEvent.ACTION_MOVE:
                if (pulling || mState == RefreshState.None) {
                    // The content follows the finger one to one, and the header hears only state
                    // changes, where the library damps the pull by its drag rate and reports every
                    // offset to the header through onMoving.
                    int spinner = Math.max(0, (int) (ev.getY() - mTouchY));
                    moveSpinner(spinner);
                    setState(spinner == 0 ? RefreshState.None : spinner < headerHeight()
                            ? RefreshState.PullDownToRefresh : RefreshState.ReleaseToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    moveSpinner(headerHeight());
                    setState(RefreshState.Refreshing);
                    mRefreshHeader.onStartAnimator(this);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else if (pulling) {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return pulling;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    private int headerHeight() {
        return ((View) mRefreshHeader).getMeasuredHeight();
    }

    /**
     * The offset jumps straight to its new value on the next layout pass, where the library
     * animates opening and closing.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState != state) {
            mState = state;
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
    }
}
