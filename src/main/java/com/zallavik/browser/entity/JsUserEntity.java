/*
 * Adds a single string field to the rt/msg result sent back to a page; it is write-only.
 */
package com.zallavik.browser.entity;

import com.zallavik.corelib.entity.BaseH5Entity;

/**
 * 回传给H5的用户信息.
 */
public class JsUserEntity extends BaseH5Entity {
    private String qiemssecret;

    public void setQiemssecret(String qiemssecret) {
        this.qiemssecret = qiemssecret;
    }
}
