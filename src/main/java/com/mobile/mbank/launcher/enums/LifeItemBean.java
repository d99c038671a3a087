/*
 * Plain holder for one life-page list item: its name, whether opening it needs login, its image
 * URL and its target URL, all set by the constructor and publicly writable.
 */
package com.mobile.mbank.launcher.enums;

/**
 * 生活页面列表项数据承载对象
 */

public class LifeItemBean {

    public String shonwName;// item名称
    public boolean needLogin;// 是否需要登录
    public String amrUrl; // item中图片的url
    public String url;  // item跳转的url

    public LifeItemBean(String showName, boolean needLogin, String amrUrl, String url) {
        this.shonwName = showName;
        this.needLogin = needLogin;
        this.amrUrl = amrUrl;
        this.url = url;
    }

}
