/*
 * Masks phone and ID numbers for display by keeping a fixed number of leading and trailing
 * characters and starring the rest.
 */
package com.mobile.mbank.base.utils;

/**
 * 敏感信息脱敏显示
 */
public class SafetyUtil {

    /**
     * 13812345678 -> 138****5678
     */
    public static String phoneSafety(Object phone) {
        return mask(phone, 3, 4);
    }

    /**
     * 440101199001011234 -> 440101********1234
     */
    public static String idcardSafety(Object idcard) {
        return mask(idcard, 6, 4);
    }

    private static String mask(Object value, int head, int tail) {
        String str = value == null ? "" : value.toString();
        // Values no longer than head plus tail come back whole: a 7-digit phone number stays
        // unmasked.
        if (str.length() <= head + tail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        // One star per hidden character, so the masked text keeps the input's length.
        for (int i = head; i < str.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - tail)).toString();
    }
}
