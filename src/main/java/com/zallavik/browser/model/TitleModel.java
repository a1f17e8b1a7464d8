/*
 * Binding variable for the browser title bar; its constructor takes an activity and keeps nothing.
 */
package com.zallavik.browser.model;

import android.app.Activity;

/**
 * 浏览器顶部标题栏的数据绑定变量.
 */
public class TitleModel {
    public TitleModel(Activity activity) {
    }
}
