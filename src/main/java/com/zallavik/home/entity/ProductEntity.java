/*
 * Plain Serializable holder with one field per response key, shared by product lists, banners, ads
 * and the clipboard search result, so most fields matter only in some of those uses. Being
 * Serializable lets it travel as an Intent extra. Prices, sales and similar values stay Strings as
 * received and are not parsed here. Only title, style_type, redirect_url, type and urlType have
 * setters, for callers that change them after parsing.
 */
package com.zallavik.home.entity;

import java.io.Serializable;

/**
 * 商品/广告条目：首页商品列表、轮播图、全屏广告和剪贴板猜你想搜共用.
 */
public class ProductEntity implements Serializable {
    /**
     * A fixed ID keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5148622807352264415L;

    private String id;
    private String num_iid;
    private String title;
    private String pict_url;
    private String image_url;
    // 券面额，"0"表示无券
    private String coupon_price;
    // 券后价
    private String price;
    private String zk_final_price;
    private String reserve_price;
    private String commission;
    // 月销量
    private String volume;
    private String shop_title;
    // 偶数淘宝，奇数天猫
    private int user_type;
    private int style_type;
    private int need_login;
    // 1首页 2我的 3浏览器 4第三方应用
    private int redirect_type;
    private String redirect_url;
    // 猜你想搜：0无 1关键词 2商品
    private int type;
    private String content;
    // 非0表示百川打开
    private int urlType;

    public String getId() {
        return id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getPrice() {
        return price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getVolume() {
        return volume;
    }

    public String getShop_title() {
        return shop_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getStyle_type() {
        return style_type;
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    public int getNeed_login() {
        return need_login;
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
