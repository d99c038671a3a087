/*
 * Reads and writes login-related settings through the AppPreference singleton, each under its own
 * fixed key string: the gesture-lock account with its remaining attempts and path state, the
 * fingerprint login and pay accounts, the header lock JSON strings, the not-remind setting and a
 * last login time per account. Getters pass a default for when nothing is stored: an empty string
 * for accounts and JSON, "5" for remaining gesture attempts and "2" for the path state. The clear
 * methods write null under the same key that the matching setter uses, instead of calling a
 * separate removal method.
 */
package com.mobile.mbank.launcher.utils;

import com.mobile.mbank.base.data.AppPreference;

import java.io.IOException;
import java.util.LinkedList;

public class PreferencesUtils {

	/**
	 * 首页 刚登陆的登陆账号
	 */
	public static String getPresentLoginAccount(){
		// Stays the empty string when the history list cannot be read or is null, so callers get
		// "" rather than null in those cases.
		String historyAccount = "";
		LinkedList<String> account = null;
		try {
			// An IOException from reading the stored history list under HISTORY_ACCOUNT ends the
			// method with "".
			account = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
		} catch (IOException e) {
			return historyAccount;
		}
		// Only a null list is guarded here; when a list is present, its first element is taken as
		// the account that has just logged in.
		if (account != null)
			historyAccount = account.get(0);
		return historyAccount;
	}
	
	/*********************************************************************************************/
	/**
	 * 普通手势密码相关
	 */
	/**
	 * 开启手势应用的登陆账号
	 */
	public static String getOpenGestureLockAccount(){
		return AppPreference.getInstance().getSharePreferences("OpenGestureLockAccount", "");
	}

	/**
	 * 设置开启手势应用账号
	 */
	public static void setOpenGestureLockAccount(String account){
		AppPreference.getInstance().setSharedPreferences("OpenGestureLockAccount", account);
	}
	
	/**
	 * 清除开启手势应用账号
	 */
	public static void clearOpenGestureLockAccount(){
		// Clearing stores null under the same key as setOpenGestureLockAccount.
		AppPreference.getInstance().setSharedPreferences("OpenGestureLockAccount", null);
	}	
	
	/**
	 * 手势登陆 输入密码剩余次数
	 */
	public static void setGestureRemainTime(String num){
		AppPreference.getInstance().setSharedPreferences("InputGestureRemainTime", num);
	}
	
	/**
	 * 获取手势登陆 输入密码剩余次数
	 */
	public static String getGestureRemainTime(){
		// The count is kept as a string; when nothing has been saved it starts at "5".
		return AppPreference.getInstance().getSharePreferences("InputGestureRemainTime", "5");
	}
	
	/**
	 * 保存手势密码验证路径状态
	 */
	public static void setGesturePathState(String pathState){
		AppPreference.getInstance().setSharedPreferences("GesturePathState", pathState);
	}
	
	/**
	 * 获取手势密码验证路径状态
	 */
	public static String getGesturePathState(){
		// When no path state has been saved, the default is the string "2".
		return AppPreference.getInstance().getSharePreferences("GesturePathState", "2");
	}
	
	/*********************************************************************************************/
	/**
	 * 指纹登陆相关
	 */
	/**
	 * 获取开启 指纹登陆 的账号
	 */
	public static String getOpenFingerPrintLoginAccount(){
		return AppPreference.getInstance().getSharePreferences("OpenFingerPrintLoginAccount", "");
	}
	/**
	 * 设置开启指纹登陆的账号
	 */
	public static void setOpenFingerPrintLoginAccount(String account){
		AppPreference.getInstance().setSharedPreferences("OpenFingerPrintLoginAccount", account);
	}
	/**
	 * 清除开启指纹登陆的账号
	 */
	public static void clearOpenFingerPrintLoginAccount(){
		AppPreference.getInstance().setSharedPreferences("OpenFingerPrintLoginAccount", null);
	}
	/*********************************************************************************************/
	/**
	 * 指纹支付相关
	 */
	/**
	 * 拿到 开启指纹支付 的账号
	 */
	public static String getOpenFingerPrintPayAccount(){
		return AppPreference.getInstance().getSharePreferences("OpenFingerPrintPayAccount", "");
	}
	
	/**
	 * 设置开启指纹支付的账号
	 */
	public static void setOpenFingerPrintPayAccount(String account){
		AppPreference.getInstance().setSharedPreferences("OpenFingerPrintPayAccount", account);
	}
	/*********************************************************************************************/
	/**
	 * 顶部(账户详情和账户列表等界面顶部检测手势密码)界面 相关
	 */
	//顶部 手势登陆（逆向）
	public static void setHeadGestureLock(String json){
		// The JSON string is stored exactly as given, with no parsing or validation here.
		AppPreference.getInstance().setSharedPreferences("HeadGestureLock", json);
	}
	public static String getHeadGestureLock(){
		return AppPreference.getInstance().getSharePreferences("HeadGestureLock", "");
	}
	
	//顶部 指纹登陆（逆向）
	public static void setHeadFingerPrintLock(String json){
		AppPreference.getInstance().setSharedPreferences("HeadFingerPrintLock", json);
	}
	public static String getHeadFingerPrintLock(){
		return AppPreference.getInstance().getSharePreferences("HeadFingerPrintLock", "");
	}
	
	/*********************************************************************************************/
	/**
	 * 不再提醒相关
	 */
	//不再提醒设置
	public static String getNotRemainSet(){
		// This class only reads the NotRemindSet key; it returns "" when nothing is stored.
		return AppPreference.getInstance().getSharePreferences("NotRemindSet", "");
	}
	
	/**********************************************************************************************/
	/**
	 * 记录读取登陆账号的最后登陆时间
	 */
	//设置 账号登陆时间
	public static void setLastLoginTime(String account, String lastTime){
		// The account string itself is the preference key, so each account gets its own entry
		// alongside the fixed keys used in the rest of this class.
		AppPreference.getInstance().setSharedPreferences(account, lastTime);
	}
	//获取账号登陆时间
	public static String getLastLoginTime(String account){
		// Returns "" for an account that has no recorded time.
		return AppPreference.getInstance().getSharePreferences(account, "");
	}

}
