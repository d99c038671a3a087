package com.mobile.mbank.common.api.model;

import java.util.Map;

/**
 * App URL 配置数据（公共数据）
 */
public class AppOpenUrlBean {

    //公共 开放url
    public Map<String,String> openUrls;

    //推送 开放业务key
    public Map<String,String> pushUrls;
}
