/*
 * Holds one life-channel entry's picture name, picture link and title.
 */
package com.mobile.mbank.launcher.rpc.model;

/**
 * 生活频道排序数据字段
 */
public class LifeDataBean {
    public String picName;
    public String picLink;
    public String title;
}
