/*
 * Response wrapper whose data is the list of home categories as TabEntity items.
 */
package com.zallavik.home.entity;

import com.zallavik.corelib.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 首页分类导航.
 */
public class TabInfo extends BaseEntity {
    private ArrayList<TabEntity> data;

    public ArrayList<TabEntity> getData() {
        return data;
    }
}
