/*
 * Static helpers for money values: rounding numbers to strings, grouped formatting, and checking
 * or extracting numeric text. The one-argument rounder picks a scale from the value's own decimal
 * digits and delegates to the two-argument one.
 */
package com.mobile.mbank.base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额相关的操作集合
 * 
 */
public class AmountUtil {
	/**
	 * 默认保留的小数位数
	 */
	private static final int DEFAULT_DECIMAL = 2;

	public static final String DECIMAL_POINT = "\\."; // 小数点

	/**
	 * 对金额做出四舍五入操作，保留规定的DEFAULT_DECIMAL小数位数，仅适用于Number
	 * 
	 * @param amountObj
	 * @return 四舍五入结果
	 */
	public static String roundDecimalAmount(Object amountObj) {
		String amountStr = null;
		// The scale is the count of digits after the point, capped at 2: 3.14159 gives "3.14", 2.5
		// keeps one place and gives "2.5"; a value whose text has no point, such as Integer 5,
		// returns null.
		if (amountObj != null && amountObj instanceof Number) {
			String[] amountArray = amountObj.toString().split(DECIMAL_POINT);
			if (amountArray.length > 1) {
				String decimalStr = amountArray[amountArray.length - 1];
				if (decimalStr != null) {
					if (decimalStr.length() >= DEFAULT_DECIMAL) {
						amountStr = roundDecimalAmount(amountObj,
								DEFAULT_DECIMAL);
					} else {
						amountStr = roundDecimalAmount(amountObj,
								decimalStr.length());
					}
				}
			}
		}
		return amountStr;
	}

	/**
	 * 对金额做出四舍五入操作，decimal可以指定保留的小数位，为0时位取整操作
	 * 
	 * @param amountObj
	 * @param decimal
	 * @return
	 */
	public static String roundDecimalAmount(Object amountObj, int decimal) {
		String amountStr = null;
		if (amountObj != null) {
			// Only Integer, Float and Double are handled; other types or a negative decimal return
			// null, and Integer ignores decimal. Float turns back into a float so trailing zeros
			// drop (3.10 with 2 gives "3.1"), while Double keeps the scale (2.0 with 2 gives
			// "2.00").
			if (amountObj instanceof Integer) {
				amountStr = String.valueOf(amountObj);
			} else if (amountObj instanceof Float) {
				if (decimal >= 0) {
					String amountF = String.valueOf(((Float) amountObj)
							.floatValue());
					BigDecimal b = new BigDecimal(amountF);
					amountStr = String.valueOf(b.setScale(decimal,
							BigDecimal.ROUND_HALF_UP).floatValue());
				}
			} else if (amountObj instanceof Double) {
				if (decimal >= 0) {
					String amountD = String.valueOf(((Double) amountObj)
							.doubleValue());
					BigDecimal b = new BigDecimal(amountD);
					amountStr = String.valueOf(b.setScale(decimal,
							BigDecimal.ROUND_HALF_UP).toString());
				}
			}
		}
		return amountStr;
	}

	/**
	 * 处理金额，　四舍五入取整或者保留两位小数
	 * 
	 * @param amountObj
	 * @return
	 */
	public static String roundDecimalAmount2(double amountObj) {
		String amountStr = null;
		double amountD = amountObj;
		// Whole values print without a point (12.0 gives "12"); others round half-up from their
		// decimal text, so 12.345 gives "12.35".
		if (Math.round(amountD) - amountD == 0) {
			amountStr = String.valueOf((long) amountD);
		} else {
			BigDecimal b = new BigDecimal(String.valueOf(amountD));
			amountStr = String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toString());
		}
		return amountStr;
	}

	/**
	 * 转换成",###.00"的金额格式
	 * 
	 * @param data
	 *            金额数目
	 * @return
	 */
	public static String formatToAmount(double data) {
		DecimalFormat df = new DecimalFormat(",###.00");
		String amount = df.format(data);

		// The pattern has no integer zero digit, so 0.5 formats as ".50" and -0.5 as "-.50"; these
		// branches add the leading 0, while 1234.5 gives "1,234.50" unchanged.
		if (!TextUtils.isEmpty(amount) && amount.charAt(0) == '.') {
			amount = "0" + amount;
		} else if (!TextUtils.isEmpty(amount) && amount.startsWith("-.")) {
			amount = "-0" + amount.substring(1);
		}
		return amount;
	}

	/**
	 * 判断字符串是否为数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		boolean result = false;
		
		if (!TextUtils.isEmpty(str)) {
			Pattern intPattern = Pattern.compile("^[-+]?[0-9]+");
			Pattern floatPattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]{0,4})?$");
			// Accepts an optional sign, digits and at most four decimals: "1." passes, ".5" and
			// "1.23456" do not.
			if (intPattern.matcher(str).matches() || floatPattern.matcher(str).matches()) {
				result = true;
			} 
		}
		
		return result;
	}

	/**
	 * 提取字符串里的非负数（整数和小数）
	 * 
	 * @param str
	 * @return
	 */
	public static String getNumber(String str) {
		String number = null;
		if (!TextUtils.isEmpty(str)) {
			String regEx = "([1-9]" + "\\d*\\.?\\d*)|(0\\.\\d*[1-9])";
			Pattern pattern = Pattern.compile(regEx);
			Matcher matcher = pattern.matcher(str);
			// Returns the first match without any sign: "-3" gives "3", "12.50元" gives "12.50",
			// and "0.00" gives null since a leading zero needs a later nonzero digit.
			if (matcher.find()) {
				number = matcher.group();
			}
		}
		return number;
	}

}
