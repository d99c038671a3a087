/*
 * Shares one formatter producing dot-separated dates, two spaces, then 24-hour hours and minutes.
 */
package com.mobile.mbank.launcher.constant;

import java.text.SimpleDateFormat;

public class DateConstants {

    // 时间格式
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");

}
