/*
 * Holds pageInfo, a public string-to-string map of page parameters that starts out null.
 */
package com.mobile.mbank.h5service.bean;

import java.util.Map;

/**
 * app拆分内所有粒度页面的parm传入的bean
 */

public class AppsParamBean {
    public Map<String,String> pageInfo;
}
