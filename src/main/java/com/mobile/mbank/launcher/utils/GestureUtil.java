/*
 * Keeps per-user gesture-password state in shared preferences: the password, an on/off switch, a
 * track switch, a configured flag and a wrong-attempt counter. Every key is
 * AlgorithmMd5.getInstance().sign(userId, "") followed by a suffix, so each user has separate
 * entries. setGesPassWord and resetPassWord write several keys together. setGestureAgain counts
 * failures and calls resetPassWord once the limit is reached.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;

import com.mobile.mbank.base.utils.SharedPreferenceUtil;

@Deprecated
public class GestureUtil {

    public static void setGesPassWord(final String userId, final String password, Context mContext) {
        // An empty userId is ignored. Saving the password also turns the switch on and clears the
        // wrong-attempt counter.
        if (!StringUtil.isEmpty(userId)){
            //用户名MD5后作为手势密码key的前缀
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"GESTURE", password);
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"SWITCH", true);
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN", 0);
        }
    }

    public static void resetPassWord(String userId, Context mContext) {
        // Clears the password, switch and counter and turns the track option back on; the
        // CONFIGURED flag is left as it is.
        if (!StringUtil.isEmpty(userId)) {
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"GESTURE", "");
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"SWITCH", false);
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN", 0);
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"TRACK", true);
        }
    }

    public static String getPassword(String userId, Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getStringValue(AlgorithmMd5.getInstance().sign(userId,"")+"GESTURE");
    }

    public static boolean isPasswordEmpty(String userId, Context mContext) {
        String password = getPassword(userId, mContext);

        // The password counts as empty both when it was never stored and after resetPassWord has
        // written an empty string.
        return StringUtil.isEmpty(password);
    }

    public static void setGestureConfigured(String userId, boolean isGestureConfigured, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"CONFIGURED", isGestureConfigured);
    }

    public static boolean isGestureConfigured(String userId, Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getBooleanValue(AlgorithmMd5.getInstance().sign(userId,"")+"CONFIGURED");
    }

    /**
     * 手势按钮是否打开
     */
    public static boolean isGestureOpen(String userId, Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getBooleanValue(AlgorithmMd5.getInstance().sign(userId,"")+"SWITCH");
    }

    public static void setGestureSwitch(String userId, boolean isOpen, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"SWITCH", isOpen);
    }

    /**
     * 默认true
     */
    public static boolean isGestureTrackOpen(String userId, Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getBooleanValue(AlgorithmMd5.getInstance().sign(userId,"")+"TRACK", true);
    }

    public static void setGestureTrackSwitch(String userId, boolean isOpen, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"TRACK", isOpen);
    }

    /**
     * 获取手势密码错误次数
     */
    public static int getGestureAgain(String userId, Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getIntValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN");
    }

    /**
     * 重置手势密码错误次数
     */
    public static void resetGestureAgain(String userId, Context mContext) {
        SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN", 0);
    }

    /**
     * 记录一次手势密码错误，达到上限时重置手势密码并返回true
     */
    public static boolean setGestureAgain(String userId, Context mContext) {
        // 手势密码允许最大的错误次数
        final int GESTURE_PASSWORD_ERROR_COUNT = 4;
        boolean isCanAgain = true;

        // Returns false while the stored counter is below the limit and raises the counter by one.
        // Example: four failures from 0 bring the counter to 4, each returning false. The fifth
        // call finds 4, clears everything through resetPassWord and returns true.
        if (SharedPreferenceUtil.getInstance(mContext).getIntValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN") < GESTURE_PASSWORD_ERROR_COUNT) {
            SharedPreferenceUtil.getInstance(mContext).putValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN", SharedPreferenceUtil.getInstance(mContext).getIntValue(AlgorithmMd5.getInstance().sign(userId,"")+"AGAIN") + 1);
            isCanAgain = false;
        } else {
            resetPassWord(userId, mContext);
            isCanAgain = true;
        }
        return isCanAgain;
    }
}
