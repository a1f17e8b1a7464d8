/*
 * Receives the outcome of every AlibcTrade.show call made by TaoBaoUtil. Successful results are
 * compared with the cart and payment result types; failure codes and messages arrive in onFailure.
 */
package com.zallavik.baichuan;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class TradeCallback implements AlibcTradeCallback {


    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        //交易成功回调
        if(AlibcResultType.TYPECART.equals(tradeResult.resultType)){
            //加入购物车
        }
        if (AlibcResultType.TYPEPAY.equals(tradeResult.resultType)){
            //支付成功
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        //交易失败回调
    }
}
