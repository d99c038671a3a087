package com.mobile.mbank.common.api.model;

import java.util.List;

/**
 * App 免登录URL 配置数据
 */
public class AppUnwantedLoginUrlsBean {

    //路由关键字 List集合
    public List<String> urls;
}
