package com.mobile.mbank.common.api.model;

import java.util.Map;

/**
 * App 应用菜单对象
 */
public class AppListBean {
    //key名称 value 应用BsnCode
    public Map<String,String> appList;
    //key名称 value 应用jumpUrl
    public Map<String,String> brigdeList;

}
