/*
 * Constants that H5BusinessServiceImpl passes to H5ServiceManager before it initialises the H5
 * provider: the sub-app bundle name copied from BuildConfig, the base app id, the H5 public key as
 * line-wrapped text, and the user-agent marker for this client.
 */
package com.mobile.mbank.h5service.config;

import com.mobile.mbank.h5service.api.BuildConfig;

/**
 * All members are compile-time constants, so the values are fixed at build time and cannot be set
 * at runtime.
 */
public class H5Config {

    /** 子应用名称. **/
    public static final String BUNDLE_NAME = BuildConfig.BUNDLE_NAME;

    /** 基座appId, 每个子应用都是基座appId的子集. **/
    public static final String BASE_APP = "20182000";  //基座开发者应用后台申请的可用应用

    /** h5公钥. **/
    public static final String PUBLIC_RSA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtFEIHHKGuvPXpAgCjJqY\n" +
            "A/Lubv2XHydB3m/959AjIYq8cqVGs6H4pgkE7rxftb8ZMwPiPuq8hYul1xBZ2Bwg\n" +
            "rDcUYwtleU/QxxPhhxTLpIAsT1kJZ+H32JBZ2r2dpS4+CJ7FMe3ZZut+rDSODJtv\n" +
            "YUqLx1FfGsrewevwf4k4RTTBY5jvei2rTqAAJ1TDiNY/epmoIhECJ16sL2nILnXv\n" +
            "TQPF8HtMq1HRaBLuTWyUIeAF+HsaJ15MPgFNIPWGGLCwRGNe2/w1iMjkKqPhx5J6\n" +
            "U0mrtDFk4sCoTKN8M5CZIzZzyCuavUh1O35iOigRoDg7seEwO06Dbw/Va6eHo8um\n" +
            "6QIDAQAB";

    /** 标识客户端的UserAgent.. **/
    public static final String APP_AGENT = "ynetCreditBank";
}
