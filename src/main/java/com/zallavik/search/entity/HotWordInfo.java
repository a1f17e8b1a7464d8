/*
 * Holds the list of hot search words; the class has no setter, and getData returns null until the
 * field is set.
 */
package com.zallavik.search.entity;

import com.zallavik.corelib.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 热门搜索词.
 */
public class HotWordInfo extends BaseEntity {
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}
