/*
 * Response that adds the inviter, typed as InviteUser, in data; null when absent.
 */
package com.zallavik.account.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 查询邀请码返回的邀请人.
 */
public class InviteCode extends BaseEntity {
    private InviteUser data;

    public InviteUser getData() {
        return data;
    }
}
