/*
 * Response whose data is a UserEntity; null when absent.
 */
package com.zallavik.account.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 用户信息.
 */
public class UserInfo extends BaseEntity {
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
