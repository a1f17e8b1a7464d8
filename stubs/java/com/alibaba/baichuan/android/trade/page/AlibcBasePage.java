// Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage: a page AlibcTrade.show opens, by its URL.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
