// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.api.RefreshHeader: a view
// shown above the content while it is pulled down, told of each state change. a(layout, old, new)
// and a(layout, success) are the short names the app's widget/HeaderLayout overrides.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** 状态改变 */
    void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** 刷新开始 */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout);

    /** 刷新结束；返回收起前停留的毫秒数 */
    int a(@NonNull RefreshLayout refreshLayout, boolean success);
}
