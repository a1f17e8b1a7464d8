/*
 * Static helpers that open app screens through ARouter by route path, attaching extras that the
 * target screen reads by key. The browser helpers all build /ui/browser with a url, an isBaicuan
 * flag and an isSearchResult flag. They differ only in which further extras they add, and the
 * fixed-page helpers near the end reuse openBrowser with URLs from Api.ModuleM. The login helpers
 * pass an activity and a request code, so the login screen's result comes back to that activity.
 */
package com.zallavik.util;

import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zallavik.corelib.http.Api;
import com.zallavik.home.entity.ProductEntity;

/**
 * 功能：ARouterUtil
 */

public class ARouterUtil {


    /**
     * Starts the browser without waiting for a result, sending isSearchResult as false and no
     * title extra.
     */
    public static void openBrowser(String url,boolean isBaicuan){
        ARouter.getInstance()
                .build("/ui/browser")
                .withString("url",url)
                .withBoolean("isBaicuan",isBaicuan)
                .withBoolean("isSearchResult",false)
                .navigation();
    }

    public static void openBrowserWithTitle(String url,String title,boolean isSearchResult, boolean isBaicuan){
        ARouter.getInstance()
                .build("/ui/browser")
                .withString("url",url)
                .withString("title",title)
                .withBoolean("isBaicuan",isBaicuan)
                .withBoolean("isSearchResult",isSearchResult)
                .navigation();
    }

    public static void openBrowserWithTitleAndSearch(String url,String title, boolean isBaicuan){
        ARouter.getInstance()
                .build("/ui/browser")
                .withString("url",url)
                .withString("title",title)
                .withBoolean("isBaicuan",isBaicuan)
                .withBoolean("isSearchResult",false)
                .navigation();
    }

    /**
     * Adds the product extras tbId, pid and openType on top of the url and the two flags; no title
     * is sent.
     */
    public static void  openBrowserWithProduct(String url,String tbId,String pid ,int openType, boolean isBaicuan){
        ARouter.getInstance()
                .build("/ui/browser")
                .withString("url",url)
                .withBoolean("isBaicuan",isBaicuan)
                .withString("tbId",tbId)
                .withString("pid",pid)
                .withInt("openType",openType)
                .withBoolean("isSearchResult",false)
                .navigation();
    }

    /**
     * The product is turned into a JSON string with Gson and sent under info through
     * withSerializable, which accepts it because String is Serializable. requestCode travels
     * twice: as an extra and as the navigation request code, so the result is delivered to
     * activity under that code.
     */
    public static void openLoginWithInfo(FragmentActivity activity, ProductEntity entity, int requestCode){
        ARouter.getInstance()
                .build("/ui/login")
                .withSerializable("info",new Gson().toJson(entity))
                .withInt("requestCode",requestCode)
                .navigation(activity,requestCode);
    }

    public static void openLogin(FragmentActivity activity,int requestCode){
        ARouter.getInstance()
                .build("/ui/login")
                .withInt("requestCode",requestCode)
                .navigation(activity,requestCode);
    }

    public static void openAbout(){
        ARouter.getInstance().build("/ui/about").navigation();
    }

    public static void openUserInfo(){
        ARouter.getInstance().build("/ui/userinfo").navigation();
    }

    /**
     * Each of these page helpers opens a fixed Api.ModuleM URL in the browser with isBaicuan
     * false.
     */
    public static void openFans(){
        openBrowser(Api.ModuleM.fansUrl,false);
    }

    public static void openInvite(){
        openBrowser(Api.ModuleM.inviteUrl,false);
    }

    public static void openMyOrder(){
        openBrowser(Api.ModuleM.myOrderUrl,false);
    }

    public static void openEarnings(){
        openBrowser(Api.ModuleM.earningsUrl,false);
    }

    public static void openQuestion(){
        openBrowser(Api.ModuleM.questionUrl,false);
    }

    public static void openCash(){
        openBrowser(Api.ModuleM.cashUrl,false);
    }

    public static void openCustomer(){
        openBrowser(Api.ModuleM.customerUrl,false);
    }

    public static void openSearch(String keyWord){
        ARouter.getInstance().build("/ui/search").withString("keyWord",keyWord).navigation();
    }
}
