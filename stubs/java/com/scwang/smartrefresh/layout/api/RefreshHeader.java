// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.api.RefreshHeader: a view
// shown above the content while it is pulled down, told of each state change.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only the three calls this layout makes; the library's header also supplies getView,
 * getSpinnerStyle and onMoving.
 */
public interface RefreshHeader {
    /** 状态改变 */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** 刷新开始 */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout);

    /** 刷新结束；返回收起前停留的毫秒数 */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
