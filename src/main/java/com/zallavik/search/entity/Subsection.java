/*
 * Carries one group of tags, with index kept as a string rather than a number.
 */
package com.zallavik.search.entity;

import java.util.List;

/**
 * 淘宝联想词的标签：index为对应联想词的行号（从1开始），data为标签文字.
 */
public class Subsection {
    private String index;
    private List<String> data;

    public String getIndex() {
        return index;
    }

    public List<String> getData() {
        return data;
    }
}
