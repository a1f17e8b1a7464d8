/*
 * Carries one share's type, texts, link and images.
 */
package com.zallavik.share.model;

/**
 * 分享内容.
 */
public class Share {
    // 0链接（默认） 1文字 2单张图片 4多张图片
    private int shareType;
    /**
     * These four fields are public as well as reachable through getters and setters, so a write
     * can bypass the setters.
     */
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImageUrl;
    private String[] shareImgList;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String[] getShareImgList() {
        return shareImgList;
    }

    /**
     * The array is stored as passed, so later changes by the caller show through getShareImgList.
     */
    public void setShareImgList(String[] shareImgList) {
        this.shareImgList = shareImgList;
    }
}
