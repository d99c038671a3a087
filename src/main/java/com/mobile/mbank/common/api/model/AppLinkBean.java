package com.mobile.mbank.common.api.model;

import java.util.Map;

/**
 * App 签约链接
 */
public class AppLinkBean {
    //key名称 value 链接
    public Map<String,String> appLink;

}
