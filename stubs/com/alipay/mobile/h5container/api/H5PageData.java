// Stand-in for the Nebula H5 container's page data (part of the mPaaS host; the code never names this type): the URLs a page is recorded under.
package com.alipay.mobile.h5container.api;

public class H5PageData {

    private volatile String pageUrl;
    private volatile String referUrl;

    /**
     * The URL the page is recorded at; a reload of the page opens it.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The URL of the page the user came back from.
     */
    public String getReferUrl() {
        return referUrl;
    }

    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }
}
