/*
 * Response whose data is a LoginEntity; getData returns null when absent.
 */
package com.zallavik.account.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 提交邀请码的结果，data.key用于绑定手机.
 */
public class InviteInfo extends BaseEntity {
    private LoginEntity data;

    public LoginEntity getData() {
        return data;
    }
}
