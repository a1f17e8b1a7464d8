/*
 * Serializable holder for share data: title, body text, link, channel, share type and a list of
 * image strings, each read and written through plain getters and setters.
 */
package com.zallavik.corelib.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class JsBridgeEntity implements Serializable {
    /**
     * A fixed value, so serialized instances stay readable across builds as long as the fields
     * keep compatible types.
     */
    private static final long serialVersionUID = -3382085321833994284L;
    private String ShareTitle;
    private String ShareContent;
    private String ShareLink;
    private String Channel;
    private String ShareType;
    private ArrayList<String> ShareImage;

    public ArrayList<String> getShareImage() {
        return ShareImage;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getShareImage.
     */
    public void setShareImage(ArrayList<String> shareImage) {
        ShareImage = shareImage;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getShareType() {
        return ShareType;
    }

    public void setShareType(String shareType) {
        ShareType = shareType;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String shareContent) {
        ShareContent = shareContent;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

}
