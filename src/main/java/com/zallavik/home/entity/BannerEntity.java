/*
 * Holds a banner's Android image width and height, its style type and its product list as plain
 * fields with unchecked getters and setters. BannerAdapter reads the width, height and style type,
 * and the list stays null until setList is called.
 */
package com.zallavik.home.entity;

import java.util.ArrayList;

public class BannerEntity {

    private int android_height;
    private int style_type;
    private int android_width;

    public int getAndroid_height() {
        return android_height;
    }

    public void setAndroid_height(int android_height) {
        this.android_height = android_height;
    }

    public int getStyle_type() {
        return style_type;
    }
    public int getAndroid_width() {
        return android_width;
    }

    public void setAndroid_width(int android_width) {
        this.android_width = android_width;
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    private ArrayList<ProductEntity> list;

    public ArrayList<ProductEntity> getList() {
        return list;
    }

    public void setList(ArrayList<ProductEntity> list) {
        this.list = list;
    }
}
