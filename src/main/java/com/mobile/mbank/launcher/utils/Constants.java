/*
 * Process-wide mutable strings for the registration upload key and value, empty until assigned.
 */
package com.mobile.mbank.launcher.utils;

public class Constants {
    
    /**
	 * 注册上送加密key
	 */
    public static String randomKey = "";
    
    /**
	 * 注册上送加密value
	 */
    public static String randomValue = "";
}
