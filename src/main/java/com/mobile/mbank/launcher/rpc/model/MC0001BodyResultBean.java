/*
 * Configuration result holding version strings for the app, menus, splash and ads, an image server
 * URL, menu and page version lists, a system date and a platform type.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class MC0001BodyResultBean {
    public String name;
    public String appVersion;
    public String menuGroupVersion;
    public String splashVersion;
    public String adVersion;
    public String imgServerUrl;
    public List<MenuVersion> menuVersionList;
    public List<PageVersion> pageVersionList;
    public String sysDate;
    public String platType;
}
