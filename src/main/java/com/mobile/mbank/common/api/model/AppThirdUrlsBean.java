/*
 * Maps names to third-party URLs. getUrl returns null for an empty key or for a key the map lacks;
 * XIAOZHI and WEALTHDIAGNOSE are two such keys.
 */
package com.mobile.mbank.common.api.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * App 第三方URL 配置数据
 */
public class AppThirdUrlsBean {
    //智能存取
    public static final String XIAOZHI = "xiaozhiUrl";
    //财富诊断
    public static final String WEALTHDIAGNOSE = "wealthDiagnose";

    //key名称 value 第三方URL
    public Map<String,String> thirdUrls;

    public String getUrl(String key){
        String url = null;
        if(!TextUtils.isEmpty(key)){
            url = thirdUrls.get(key);
        }
        return url;
    }
}
