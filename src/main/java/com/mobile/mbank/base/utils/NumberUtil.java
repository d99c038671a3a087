/*
 * Parses strings as double, long, int or float, returning 0 and logging the exception when the
 * text is null or empty by StringUtils.emptyString or can't be parsed. A result of 0 therefore
 * can't be told apart from a real "0".
 */
package com.mobile.mbank.base.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class NumberUtil {
	
	private static final String TAG = "NumberUtil";
	
	/**
	 * @param numStr
	 * @return 解析失败或为空时返回0
	 */
	public static double parseDouble(String numStr) {
		double result = 0;
		if (!StringUtils.emptyString(numStr)) {
			try {
				result = Double.parseDouble(numStr);
			} catch (NumberFormatException e) {
				LoggerFactory.getTraceLogger().print(TAG, e);
			}
		}
		return result;
	}
	
	/**
	 * @param numStr
	 * @return 解析失败或为空时返回0
	 */
	public static long parseLong(String numStr) {
		long result = 0;
		if (!StringUtils.emptyString(numStr)) {
			try {
				result = Long.parseLong(numStr);
			} catch (NumberFormatException e) {
				LoggerFactory.getTraceLogger().print(TAG, e);
			}
		}
		return result;
	}
	
	/**
	 * An out-of-range value such as "3000000000", or a decimal such as "1.5", throws
	 * NumberFormatException here, so the result is 0.
	 */
	public static int parseInt(String numStr) {
		int result = 0;
		if (!StringUtils.emptyString(numStr)) {
			try {
				result = Integer.parseInt(numStr);
			} catch (NumberFormatException e) {
				LoggerFactory.getTraceLogger().print(TAG, e);
			}
		}
		return result;
	}
	
	public static float parseFloat(String numStr) {
		float result = 0;
		if (!StringUtils.emptyString(numStr)) {
			try {
				// Float.parseFloat accepts text such as "1.5f" or "NaN", which Integer.parseInt
				// rejects.
				result = Float.parseFloat(numStr);
			} catch (NumberFormatException e) {
				LoggerFactory.getTraceLogger().print(TAG, e);
			}
		}
		return result;
	}
	
}
