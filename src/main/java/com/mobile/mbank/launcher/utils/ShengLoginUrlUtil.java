/*
 * Chooses login addresses for identity-authentication pages. Two methods pick between a fixed
 * production address and a fixed test address based on a boolean. getOneIDUrl picks by configured
 * environment and falls back to an address built from the app's gateway metadata.
 */
package com.mobile.mbank.launcher.utils;

import android.content.pm.PackageManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ShengLoginUrlUtil {

    /**
     * 获取动果市身份认证登录地址
     */
    public static String getUrl(boolean flag){
        // true returns the production address and false returns the test one; getShengUrl follows
        // the same convention.
        return flag ? "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=http%3A%2F%2Fzwfw.dg.gov.cn%2Fhtml%2Fuam_to_gjzw.html&client_id=YOUR_CLIENT_ID&signature=YOUR_SIGNATURE"
            : "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=http%3A%2F%2Ftry.dg.gov.cn%2Fhtml%2Fuam_to_gjzw.html&client_id=YOUR_TEST_CLIENT_ID&signature=YOUR_TEST_SIGNATURE";
    }

    /**
     * 获取省身份认证登录地址
     */
    public static String getShengUrl(boolean flag){
        return flag ? "http://tyrz.gd.gov.cn/tif/sso/connect/page/oauth2/authorize?client_secret=YOUR_CLIENT_SECRET&client_id=YOUR_CLIENT_ID&service=initService&scope=all&redirect_uri=http://zwfw.dg.gov.cn/html/tyrz_redirect_wx.html&response_type=code"
            : "http://tyrztest.gd.gov.cn/tif/sso/connect/page/oauth2/authorize?client_secret=YOUR_TEST_CLIENT_SECRET&client_id=YOUR_TEST_CLIENT_ID&service=initService&scope=all&redirect_uri=http://try.dg.gov.cn/html/tyrz_redirect_wx.html&response_type=code";
    }

    /**
     * 获取动果市一脸登录地址
     */
    public static String getOneIDUrl() {
        // The order matters: isPrd is tested before isPrePrdEnvir because the pre-production check
        // also matches the production WorkspaceId. Dev and sit get the same address. Every address
        // ends in "signature=", so the caller appends the value. If none of the four environments
        // matches, for example when WorkspaceId is missing or holds another value, the
        // gateway-based address is used.
        return PropertiesUtils.isPrd()
                ? "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=https%3A%2F%2Fprd.app.example:8082%2Findex.html%23%2FloginCb&client_id=YOUR_APP_CLIENT_ID&signature="
                : PropertiesUtils.isDevEnvir()
                ? "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=https%3A%2F%2Fuat.app.example:8082%2Findex.html%23%2FloginCb&client_id=YOUR_UAT_CLIENT_ID&signature="
                : PropertiesUtils.isSitEnvir()
                ? "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=https%3A%2F%2Fuat.app.example:8082%2Findex.html%23%2FloginCb&client_id=YOUR_UAT_CLIENT_ID&signature="
                : PropertiesUtils.isPrePrdEnvir()
                ? "http://zwfw.dg.gov.cn/uam/#/sso/accessToken?redirect_uri=https%3A%2F%2Fpre.app.example:8082%2Findex.html%23%2FloginCb&client_id=YOUR_PRE_CLIENT_ID&signature="
                : getGatewayOneIDUrl();
    }

    /**
     * Without an environment the OneID page is the gateway's own (the gateway setting's /mgw
     * becomes /oneid/token).
     */
    private static String getGatewayOneIDUrl() {
        // Only a gateway value that ends in "/mgw" is rewritten, with that suffix replaced by
        // "/oneid/token?signature="; a value without the suffix is returned unchanged.
        try {
            return Tools.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), "mpaas.rpc.gateway")
                    .replaceFirst("/mgw$", "/oneid/token?signature=");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, callers get "" instead of an address.
            return "";
        }
    }
}
