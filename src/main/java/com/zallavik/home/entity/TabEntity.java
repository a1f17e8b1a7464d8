/*
 * Plain holder for a category id and display name, filled by the parser; it has no setters.
 */
package com.zallavik.home.entity;

/**
 * 首页分类：id作为category_id请求商品.
 */
public class TabEntity {
    private int id;
    private String category_name;

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
