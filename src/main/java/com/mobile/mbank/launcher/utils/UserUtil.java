/*
 * Process-wide singleton holding the current user's details and login flags, with accessors that
 * read the customer number, phone, bus code and token from the app cache and write the customer
 * number and phone to shared preferences. The login check combines the cache's login state with a
 * flag that callers set through setRefreshLoginLayout.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;

/**
 * 用户信息管理类
 */
public class UserUtil {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile UserUtil mInstance;
    /**
     * Must be true, besides the cache reporting a login, for checkLogin to return true; it starts
     * false.
     */
    private boolean isRefreshLoginLayout = false;
    //用户信息
    private UserBean userDetailInfo;
    private String userIdCard;
    private String socialCardUrl;

    private UserUtil () {
    }

    /**
     * 详细用户信息
     * @return
     */
    public UserBean getUserInfo() {
        return userDetailInfo;
    }

    public static UserUtil getInstance () {
        if ( mInstance == null ) {
            synchronized (UserUtil.class) {
                if ( mInstance == null )
                    mInstance = new UserUtil();
            }
        }
        return mInstance;
    }

    /**
     * 清除用户信息
     */
    public void clearUserSharedPreference() {
        // Clears only the detailed user bean and the app config's user info; userIdCard and
        // socialCardUrl keep their values.
        userDetailInfo = null;
        AppConfig.getInstance().clearUserInfo();
    }

    public void setUserId(String cstNo, Context mContext) {
        if (cstNo == null) {
            cstNo = "";
        }
        // Null is stored as an empty string rather than skipped.
        SharedPreferenceUtil.getInstance(mContext).putValue("cstNo", cstNo);
    }


    public void setPhone(String value, Context mContext) {
        if (value == null) {
            value = "";
        }
        SharedPreferenceUtil.getInstance(mContext).putValue("phone", value);
    }

    public String getPhone(Context mContext) {
        // Ignores the context and reads "cellphone" from the app cache, not the "phone" preference
        // that setPhone writes.
        return getCellPhone();
    }

    public String getHeadPic(Context mContext) {
        return SharedPreferenceUtil.getInstance(mContext).getStringValue("headImg");
    }

    /**
     * 检测是否登录
     * 没有登录：false
     * 登录:true
     */
    public boolean checkLogin() {
        if (AppCache.getInstance().isLogin() && isRefreshLoginLayout()) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是首次登录
     */
    public boolean checkLoginFirstTime() {
        // First login is decided by whether the cached customer number is empty.
        if (com.mobile.mbank.base.utils.Tools.isEmpty(getCstNo())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断是否开户
     */
    public boolean isOpenAccout() {
        return false;
    }



    /**
     * 获取cache存的电话号码
     */
    public String getCellPhone() {
        return AppCache.getInstance().getCache("cellphone", true);
    }

    /**
     * 获取cache存的buscode
     */
    public String getBusCode() {
        return AppCache.getInstance().getCache("buscode", true);
    }


    /**
     * 获取cache存的userinfoToken
     */
    public String getUserInfoToken() {
        return AppCache.getInstance().getCache("userInfoToken", true);
    }


    /**
     * 获取cache存的客户号
     */
    public String getCstNo() {
        return AppCache.getInstance().getCache("cstNo", true);
    }

    public boolean isRefreshLoginLayout() {
        return isRefreshLoginLayout;
    }

    public void setRefreshLoginLayout(boolean refreshLoginLayout) {
        isRefreshLoginLayout = refreshLoginLayout;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getSocialCardUrl() {
        return socialCardUrl;
    }

    public void setSocialCardUrl(String socialCardUrl) {
        this.socialCardUrl = socialCardUrl;
    }
}
