/*
 * Carries clipboard text back to a page; write-only, through one setter.
 */
package com.zallavik.browser.entity;

/**
 * 回传给H5的剪贴板内容.
 */
public class PasteEntity {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
