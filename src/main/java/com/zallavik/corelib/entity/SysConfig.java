/*
 * Server configuration with getters only; when a value is missing, ssl reads false and
 * login_ad_url null.
 */
package com.zallavik.corelib.entity;

import java.io.Serializable;

/**
 * 服务端系统配置.
 */
public class SysConfig implements Serializable {
    private static final long serialVersionUID = -1873404212380826245L;
    // H5地址是否使用https
    private boolean ssl;
    // 登录页广告图
    private String login_ad_url;

    public boolean isSsl() {
        return ssl;
    }

    public String getLogin_ad_url() {
        return login_ad_url;
    }
}
