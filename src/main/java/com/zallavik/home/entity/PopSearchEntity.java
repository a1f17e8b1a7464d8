/*
 * Response wrapper carrying one ProductEntity; its type separates keyword from product.
 */
package com.zallavik.home.entity;

import com.zallavik.corelib.entity.BaseEntity;

/**
 * 剪贴板猜你想搜的结果，type区分关键词和商品.
 */
public class PopSearchEntity extends BaseEntity {
    private ProductEntity data;

    public ProductEntity getData() {
        return data;
    }
}
