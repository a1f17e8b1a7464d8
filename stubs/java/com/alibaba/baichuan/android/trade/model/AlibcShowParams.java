// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how AlibcTrade.show opens a page.
// The stand-in AlibcTrade.show opens every page the same way, so nothing is kept.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean isClose) {
    }
}
