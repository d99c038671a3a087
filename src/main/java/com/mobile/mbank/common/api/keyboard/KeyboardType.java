/*
 * String codes for keyboard layouts (0 number, 2 lowercase, 3 uppercase, 4 symbol) and for input
 * kinds (1 verification code, 5 number, 6 amount, 7 ID card). All eight values differ.
 */
package com.mobile.mbank.common.api.keyboard;

/**
 * 键盘类型
 */
public class KeyboardType {
    public static final String TYPE_NUM_KEYBOARD = "0";
    public static final String TYPE_LITTLE_LETTER_KEYBOARD = "2";//小写
    public static final String TYPE_CAP_LETTER_KEYBOARD = "3";//大写
    public static final String TYPE_SYMBOL_KEYBOARD = "4";//字符

    public static final String KEY_NUM_TYPE = "5";
    public static final String KEY_CODE_TYPE = "1";//验证码
    public static final String KEY_AMOUNT_TYPE = "6";//金额
    public static final String KEY_IDCARD_TYPE = "7";//身份证

}
