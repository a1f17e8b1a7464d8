/*
 * Response whose data is a LoginEntity; null when absent.
 */
package com.zallavik.account.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 登录、绑定手机的结果.
 */
public class LoginResult extends BaseEntity {
    private LoginEntity data;

    public LoginEntity getData() {
        return data;
    }
}
