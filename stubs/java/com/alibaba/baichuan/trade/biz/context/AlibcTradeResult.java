// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeResult: what a successful trade did.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
}
