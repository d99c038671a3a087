/*
 * Converts between date strings, Date objects and timestamps in seconds using SimpleDateFormat,
 * which uses the device's default time zone and locale. The parsing and formatting methods return
 * null, or 0 in date2TimeStamp, instead of throwing on bad input. Formatters are created per call,
 * except in parseStringTxString, which uses the caller's.
 */
package com.mobile.mbank.launcher.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 与时间相关操作的工具类
 *
 */
public class DateParserUtil {
	/**
	 * 用simpleDateFormat解析string类型的时间
	 * 
	 * @param sourceStr
	 * @param sourceReg
	 *            源格式
	 * @param targetReg
	 *            目标格式
	 * @return 指定的格式
	 */
	public static final String parseStringTxString(String sourceStr, SimpleDateFormat sourceReg, SimpleDateFormat targetReg) {
		String targetStr = null;
		// Returns null for empty text, a null format, or text that sourceReg cannot parse.
		// SimpleDateFormat is not thread-safe, so callers must not use these format objects from
		// several threads at once.
		if (!TextUtils.isEmpty(sourceStr) && sourceReg != null && targetReg != null) {
			try {
				Date targetDate = sourceReg.parse(sourceStr);
				targetStr = targetReg.format(targetDate);
			} catch (ParseException e) {
			}
		}
		return targetStr;
	}

	/**
	 * num转string，numStr为空时使用当前时间
	 *
	 * @param numStr
	 * @param targetReg
	 * @return
	 */
	public static final String parseNumTxString(String numStr, SimpleDateFormat targetReg) {
		String targetStr = null;
		// numStr must use the fixed yyyyMMddHHmmss layout. An empty value formats the current time
		// instead, and a null targetReg or unparsable text gives null.
		SimpleDateFormat sourceReg = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			if (targetReg != null) {
				Date targetDate = (TextUtils.isEmpty(numStr) ? new Date(System.currentTimeMillis()) : sourceReg.parse(numStr));
				targetStr = targetReg.format(targetDate);
			}
		} catch (ParseException e) {
			targetStr = null;
		}
		return targetStr;
	}

	/**
	 * 将字符串（按照指定的字符串格式）转换成日期类型
	 * 
	 * @param str
	 *            源字符串
	 * @param dateFormat
	 *            指定的格式
	 * @return
	 */
	public static Date getDate(String str, String dateFormat) {
		try {
			// Catching Exception also turns an invalid pattern, which SimpleDateFormat rejects
			// with IllegalArgumentException, into a null result.
			if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(dateFormat)) {
				SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
				return formatter.parse(str);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 将时间转换成指定格式的字符串
	 * 
	 * @param date
	 *            时间
	 * @param dateFormat
	 *            指定的格式
	 * @return
	 */
	public static String getDateString(Date date, String dateFormat) {
		try {
			if (date != null && !TextUtils.isEmpty(dateFormat)) {
				DateFormat formatter = new SimpleDateFormat(dateFormat);
				return formatter.format(date);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 将字符串转为时间戳（秒）
	 * 
	 * @param dateStr
	 * @return
	 */
	public static long date2TimeStamp(String dateStr) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// getTime is in milliseconds, so dividing by 1000 gives seconds. Null or unparsable
			// input prints the trace and returns 0, which a caller cannot tell apart from the
			// epoch itself.
			return sdf.parse(dateStr).getTime() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 将时间戳（秒）转为字符串
	 * 
	 * @param timeStamp
	 * @return
	 */
	public static String timeStamp2Date(long timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Converts seconds back to milliseconds before formatting; for example, 90 becomes 90000
		// ms.
		return sdf.format(new Date(timeStamp * 1000));
	}
}
