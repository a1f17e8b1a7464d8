/*
 * Keeps the UserInfoService passed at construction in a private field and implements
 * BaseServiceManager.
 */
package com.zallavik.corelib.http.service;

import com.zallavik.corelib.http.base.BaseServiceManager;

/**
 * <pre>
 *     desc   : 处理 ServiceApi
 * </pre>
 */
public class ServiceManager implements BaseServiceManager {

    private UserInfoService userInfoService;

    public ServiceManager(UserInfoService userInfoService) {
        this.userInfoService = userInfoService;
    }
}
