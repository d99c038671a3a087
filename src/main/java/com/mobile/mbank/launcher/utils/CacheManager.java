/*
 * Stores and reads single string values in shared preferences through SharedPreferenceUtil, each
 * under a fixed key. A setter and its getter only meet through the same key literal. If the key is
 * renamed on one side, the getter returns whatever SharedPreferenceUtil gives for a missing key.
 * Each call passes its context to SharedPreferenceUtil.getInstance.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;

import com.mobile.mbank.base.utils.SharedPreferenceUtil;

/**
 * Description  本地缓存工具类
 */

public class CacheManager {

    /**
     * 保存paramInfo到SP
     *
     * @param paramInfo
     * @param mContext
     */
    public static void setParamInfoSP(String paramInfo, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue("paramInfoSP", paramInfo);
    }

    public static String getParamInfoSP(Context mContext) {
        // Reads the value setParamInfoSP stored under "paramInfoSP".
        return SharedPreferenceUtil.getInstance(mContext).getStringValue("paramInfoSP");
    }

    /**
     * 保存已开通WEB080101
     *
     * @param mContext
     */
    public static void setWEB080101SP(String web080101Json, Context mContext) {
        // Stored under "web080101SP", apart from "fingerGestureStatusSP".
        SharedPreferenceUtil.getInstance(mContext).putValue("web080101SP", web080101Json);
    }

    public static String getWEB080101SP(Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getStringValue("web080101SP");
    }

    /**
     * 保存INN000003，与WEB080101分开存放
     */
    public static void setINN000003SP(String inn000003Json, Context mContext) {
        // No getter for "inn000003SP" is defined in this class.
        SharedPreferenceUtil.getInstance(mContext).putValue("inn000003SP", inn000003Json);
    }

    /**
     * 保存指纹开通状态
     *
     * @param fingerStatus
     * @param mContext
     */
    public static void setFingerGestureSP(String fingerStatus, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue("fingerGestureStatusSP", fingerStatus);
    }

    public static String getFingerGestureSP(Context mContext) {
        // Reads the key written by setFingerGestureSP.
        return SharedPreferenceUtil.getInstance(mContext).getStringValue("fingerGestureStatusSP");
    }

    /**
     * 推荐购买理财产品
     */
    public static void setRecommandProductSP(String value,Context mContext){
        SharedPreferenceUtil.getInstance(mContext).putValue("recommandProductSP",value);
    }

    public static String getRecommandProductSP(Context mContext){
        // Reads what setRecommandProductSP stored under "recommandProductSP".
        return SharedPreferenceUtil.getInstance(mContext).getStringValue("recommandProductSP");
    }



}
