/*
 * Page addresses under one base host; every ModuleM constant is BASE_URL followed by a fixed path.
 */
package com.zallavik.corelib.http;

import com.zallavik.corelib.util.Session;

public interface Api {
    /**
     * The https or http scheme is chosen from Session's SSL flag once, when the interface is
     * initialized; later flag changes alter neither this value nor the URLs built from it.
     */
    String BASE_URL = Session.getInstance().isSslConfig() ? "https://m.shop.example" : "http://m.shop.example";

    interface ModuleM {
        /**
         * 我的-常见问题URL
         */
        String questionUrl = BASE_URL + "/basefun/question";
        /**
         * 粉丝链接
         */
        String fansUrl = BASE_URL + "/my/fans";
        /**
         * 我的- 邀请好友
         */
        String inviteUrl = BASE_URL + "/invite/inviteIndex";
        /**
         * 客服中心
         */
        String customerUrl = BASE_URL + "/basefun/Customer";

        /**
         * 我的订单列表
         */
        String myOrderUrl = BASE_URL + "/my/myorder";

        /**
         * 我的_资金明细
         */
        String earningsUrl = BASE_URL + "/my/earnings";


        /**
         * 提现页面URL
         */
        String cashUrl = BASE_URL + "/cash/cashIndex";

        /**
         * Ends with the query key, so callers append the id: appending "42" yields a productId=42
         * query. searchUrl works the same way with the search word.
         */
        String productDetailUrl = BASE_URL + "/product/ProductDetail?productId=";

        String searchUrl = BASE_URL + "/search/search?word=";

        /**
         * 圈子
         */
        String circleUrl = BASE_URL + "/main/MScircle";
    }
}
