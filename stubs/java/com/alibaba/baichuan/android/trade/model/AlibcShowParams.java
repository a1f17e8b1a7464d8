// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how AlibcTrade.show opens a page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType;
    private boolean isClose;

    public AlibcShowParams(OpenType openType, boolean isClose) {
        this.openType = openType;
        this.isClose = isClose;
    }
}
