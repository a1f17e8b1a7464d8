// Stand-in for the Alibaba Baichuan trade SDK's AlibcResultType: a trade that added to the cart or paid.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
