/*
 * Holds the login data that is read from the server response and passed to the view on success: an
 * integer invitation flag and two strings, each with a plain getter and setter.
 */
package com.zallavik.account.entity;

public class LoginEntity {
    private int is_invitation;
    private String qiems_secret;

    private String key;

    public String getQiems_secret() {
        return qiems_secret;
    }

    public void setQiems_secret(String qiems_secret) {
        this.qiems_secret = qiems_secret;
    }

    public int getIs_invitation() {
        return is_invitation;
    }

    public void setIs_invitation(int is_invitation) {
        this.is_invitation = is_invitation;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
