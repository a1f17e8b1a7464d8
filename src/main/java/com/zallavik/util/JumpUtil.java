/*
 * Routes a tap on a product or advert entry to its destination. jumpToProduct logs the click
 * through RecordUtil and sends the user to login when the entity requires it; otherwise it acts on
 * redirect_type. jumpToTaobaoItem always requires login before it opens the product detail page in
 * the browser.
 */
package com.zallavik.util;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.home.entity.ProductEntity;

/**
 * 功能：JumpUtil
 */

public class JumpUtil {
    public static void jumpToProduct(FragmentActivity mActivity, ProductEntity entity) {
        jumpToProduct(mActivity, entity, true);
    }

    /**
     * With recordClick false the click is not logged again, for a tap that was logged already.
     */
    public static void jumpToProduct(FragmentActivity mActivity, ProductEntity entity, boolean recordClick) {
        if(entity == null){
            return;
        }

        if (recordClick) {
            // The click is logged before the login check, so it is recorded even when the user is
            // sent to login instead.
            RecordUtil.recordAdAction(String.valueOf(entity.getId()), entity.getStyle_type(), RecordUtil.actionClick);
        }

        // If need_login is 1 and there is no session, login opens with the entity and request code
        // 433, and the method stops here.
        if(entity.getNeed_login() == 1){
            if(!Session.getInstance().isLoggedIn()){
                ARouterUtil.openLoginWithInfo(mActivity,entity,433);
                return;
            }
        }

        String redirect_url = entity.getRedirect_url();
        // redirect_type 1 and 2 broadcast the tab action with selectTabHome or selectTabMy. Type 3
        // opens redirect_url in the browser and type 4 hands it to OpenThirdAppUtil, and both do
        // nothing when the URL is empty. Any other type does nothing.
        switch (entity.getRedirect_type()) {
            case 1:
                Intent intent = new Intent();
                intent.setAction("com.zallavik.tab.tips.action");
                intent.putExtra("com.zallavik.tab.tips.action","selectTabHome");
                mActivity.sendBroadcast(intent);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setAction("com.zallavik.tab.tips.action");
                intent2.putExtra("com.zallavik.tab.tips.action","selectTabMy");
                mActivity.sendBroadcast(intent2);
                break;
            case 3:
                if(TextUtil.isNotEmpty(redirect_url)){
                    ARouterUtil.openBrowser(redirect_url,false);
                }
                break;
            case 4:
                if(TextUtil.isNotEmpty(redirect_url)){
                    OpenThirdAppUtil.openThirdApp(mActivity,redirect_url);
                }
                break;
            default:
                break;
        }
    }

    public static void jumpToTaobaoItem(FragmentActivity activity, ProductEntity entity){
        if(entity == null){
            return;
        }

        // The login here uses request code 434.
        if(!Session.getInstance().isLoggedIn()){
            ARouterUtil.openLoginWithInfo(activity,entity,434);
        }else{
            // The detail URL is the Api.ModuleM.productDetailUrl prefix with num_iid appended.
            ARouterUtil.openBrowser(Api.ModuleM.productDetailUrl + entity.getNum_iid(), false);
        }
    }
}
