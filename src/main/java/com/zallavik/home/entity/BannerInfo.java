/*
 * Response wrapper whose data holds one ProductEntity for an ad.
 */
package com.zallavik.home.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 全屏广告、弹窗广告.
 */
public class BannerInfo extends BaseEntity {
    private ProductEntity data;

    public ProductEntity getData() {
        return data;
    }
}
