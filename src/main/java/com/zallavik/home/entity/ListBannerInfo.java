/*
 * Response wrapper whose data is the list of BannerEntity items for the home carousel.
 */
package com.zallavik.home.entity;

import com.zallavik.corelib.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 首页轮播图列表.
 */
public class ListBannerInfo extends BaseEntity {
    private ArrayList<BannerEntity> data;

    public ArrayList<BannerEntity> getData() {
        return data;
    }
}
