package com.zallavik.corelib.view.rollviewpager;

/**
 * 轮播图事件监听，由{@link RollPagerView#setRollViewEventListener}传入
 */
public interface RollViewPagerEventListener {
}
