/*
 * Exposes a search keyword to data binding through a @Bindable getter. The keyword is fixed by the
 * constructor, since no setter changes it.
 */
package com.zallavik.search.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * 搜索页顶部搜索栏绑定的数据.
 */
public class Search extends BaseObservable {
    private String keyWord;

    public Search(String keyWord) {
        this.keyWord = keyWord;
    }

    @Bindable
    public String getKeyWord() {
        return keyWord;
    }
}
