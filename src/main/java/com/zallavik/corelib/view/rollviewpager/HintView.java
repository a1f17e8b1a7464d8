/*
 * Page indicator contract: initView sets the page count and alignment, setCurrent marks the active
 * page.
 */
package com.zallavik.corelib.view.rollviewpager;

/**
 * 轮播图的指示器
 */
public interface HintView {

    /**
     * @param length  页数
     * @param gravity 0 左, 1 居中, 2 右
     */
    void initView(int length, int gravity);

    void setCurrent(int current);
}
