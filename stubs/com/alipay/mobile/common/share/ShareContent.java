// Stand-in for the mPaaS share component's ShareContent: what is shared (text, link or image, title).
package com.alipay.mobile.common.share;

import java.util.HashMap;

public class ShareContent {

    private String url;
    private String imgUrl;
    private String content;
    private String contentType;
    private String title;
    private HashMap<String, Object> extraInfo;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * "url" or "image".
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Key "default_icon" holds the PNG bytes of the icon shown with a link.
     */
    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
