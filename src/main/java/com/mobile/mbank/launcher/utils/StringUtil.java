package com.mobile.mbank.launcher.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * True for null, blank or "null" (see Tools.isEmpty).
     */
    public static boolean isEmpty(String str) {
        return Tools.isEmpty(str);
    }

    /**
     * money formatted with a DecimalFormat pattern, e.g. ",###,##0.00" gives "1,234.50".
     */
    public static String parseMoney(String pattern, BigDecimal money) {
        return new DecimalFormat(pattern).format(money);
    }
}
