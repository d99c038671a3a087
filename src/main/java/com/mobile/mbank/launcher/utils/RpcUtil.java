/*
 * Builds random identifiers from today's date in yyyyMMdd form plus nine characters cut from a
 * dash-free random UUID followed by a random long; buildTransId adds an "ML" prefix and
 * buildKeyWord does not.
 */
package com.mobile.mbank.launcher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class RpcUtil {
	
	public static String buildTransId(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String date = df.format(new Date());
		UUID uuid = UUID.randomUUID();
		Random random = new Random();
		long randomNumber = random.nextLong();
		String nums = uuid.toString().replaceAll("-", ""); 
		String num = nums + randomNumber;
		// The UUID without dashes has 32 hex characters, so indexes 3 to 11 always come from the
		// UUID and the appended long never reaches the result; the returned length is 2 + 8 + 3 +
		// 9 = 22.
		num = num.substring(3, 12);
		return "ML" + date + "AND" + num;
	}
	
	
	/**
	 * 	生成由日期和随机串组成的关键字
	 */
	public static String buildKeyWord(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String date = df.format(new Date());
		UUID uuid = UUID.randomUUID();
		Random random = new Random();
		long randomNumber = random.nextLong();
		String nums = uuid.toString().replaceAll("-", ""); 
		String num = nums + randomNumber;
		num = num.substring(3, 12);
		return date + "AND" + num;
	}

}
