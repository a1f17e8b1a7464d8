/*
 * Collects the profile fields returned by one third-party login, each filled through its setter.
 */
package com.zallavik.share.model;

/**
 * 第三方登录返回的用户信息.
 */
public class PlatFormInfo {
    /**
     * platform and userId have setters but no getters in this class, so nothing here reads them
     * back.
     */
    private String platform;
    private String userName;
    private String userId;
    private String userIcon;
    private String sex;
    private String openId;
    /**
     * openId and unionId are stored separately as given, and nothing here derives one from the
     * other.
     */
    private String unionId;
    private String province;
    private String city;
    private String country;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
