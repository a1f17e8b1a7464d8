// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.api.RefreshLayout: the
// refresh-layout interface the app sets its header, listener and results on.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The library's setters and finishRefresh return the RefreshLayout for chaining; these return
 * void.
 */
public interface RefreshLayout {
    /** 设置刷新头部 */
    void setRefreshHeader(RefreshHeader header);

    /** 是否启用上拉加载 */
    void setEnableLoadMore(boolean enabled);

    /** 设置刷新监听 */
    void setOnRefreshListener(OnRefreshListener listener);

    /** 结束刷新 */
    void finishRefresh(boolean success);

    /** delayed 毫秒后结束刷新 */
    void finishRefresh(int delayed, boolean success);
}
