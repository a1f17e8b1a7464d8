/*
 * Read-only holder for the jump parameters a page sends: link, title, the login flag, the type
 * flag and the close flag. It has no setters, so values come from whatever fills it; unset fields
 * read as null, 0 or false.
 */
package com.zallavik.browser.entity;

/**
 * H5调用aboutblank时传入的跳转参数.
 */
public class JsEntity {
    private String link;
    private String title;
    // 1表示需要登录
    private int needLogin;
    // 非0表示百川打开
    private int urltype;
    // 是否关闭当前页面
    private boolean closeCurrPage;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public int getUrltype() {
        return urltype;
    }

    public boolean isCloseCurrPage() {
        return closeCurrPage;
    }
}
