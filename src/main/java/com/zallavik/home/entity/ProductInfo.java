/*
 * Response wrapper whose data is one page of ProductEntity items for a category.
 */
package com.zallavik.home.entity;

import com.zallavik.corelib.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 分类下的一页商品.
 */
public class ProductInfo extends BaseEntity {
    private ArrayList<ProductEntity> data;

    public ArrayList<ProductEntity> getData() {
        return data;
    }
}
