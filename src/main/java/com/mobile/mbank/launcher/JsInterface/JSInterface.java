package com.mobile.mbank.launcher.JsInterface;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * 此类用于与H5交互,定义了供H5调用的接口
 */
public class JSInterface {


    @JavascriptInterface
    public void sendAndroidDate(String token) {

    }

    @JavascriptInterface
    public void setAndroidDate(String token) {
    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param title 标题
     * @param msg   text
     */
    @JavascriptInterface
    public String senAndroid(Context mContext, String title, String msg, String web) {
        if (mContext != null) {
            Toast.makeText(mContext, "code = " + title + ",msg = " + msg + ",data = " + web.toString(), Toast.LENGTH_LONG).show();
        }
        return "test";
    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param title 标题
     * @param msg   text
     */
    @JavascriptInterface
    public String senAndroid(String title, String msg, String web) {

        return "test";
    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param title 标题
     */
    @JavascriptInterface
    public String senAndroid(Context mContext, String title) {
        if (mContext != null) {
            Toast.makeText(mContext, "code = " + title, Toast.LENGTH_LONG).show();
        }
        return "test";
    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param title 标题
     */
    @JavascriptInterface
    public String sendIosToken(Context mContext, String title) {
        if (mContext != null) {
            Toast.makeText(mContext, "code = " + title, Toast.LENGTH_LONG).show();
        }
        return "test";
    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param title 标题
     * @param msg   text
     */
    @JavascriptInterface
    public String sendIosToken(String title, String msg, String web) {
        return "test";
    }

    /**
     * 自定义一个Android 可调用的方法 无返回类型
     *
     * @param title 标题
     * @param msg   text
     */
    @JavascriptInterface
    public void sendAndroidDate(String title, String msg) {

    }

    /**
     * 自定义一个Android 可调用的方法 无返回类型
     *
     * @param title 标题
     * @param msg   text
     */
    @JavascriptInterface
    public void sendAndroidDate(String title, String msg, String web) {

    }

    /**
     * 自定义一个Android 可调用的方法 有返回类型
     *
     * @param mContext 上下文
     * @param token    传的参数
     * @return 返回值
     */
    @JavascriptInterface
    public String test(Context mContext, String token) {
        if (mContext != null) {
            Toast.makeText(mContext, token, Toast.LENGTH_SHORT).show();
        }
        return "test";
    }
}
