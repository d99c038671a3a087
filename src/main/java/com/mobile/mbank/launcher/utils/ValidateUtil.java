/*
 * Checks phone numbers, passwords and verification codes against fixed patterns; each regex check
 * goes through isValidate, which rejects null or empty text before matching.
 */
package com.mobile.mbank.launcher.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

    /**
     * Accepts exactly 11 digits whose first two are 13, 14, 15, 17 or 18.
     */
    public static final String VLIDATE_PHONE_PATTERN = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(147)|(145))\\d{8}$";
    /**
     * Passwords are 8 to 18 ASCII letters or digits, with no symbols.
     */
    public static final String VALIDATE_PASSWORD_PATTERN = "^([a-z]|[A-Z]|[0-9]){8,18}$";
    public static final String VALIDATE_PIC_VALIFIDATION = "^([a-z]|[A-Z]|[0-9]){4}";
    public static final String VALIDATE_SHORT_MSG_VALIFIDATION = "^([a-z]|[A-Z]|[0-9]){4,6}";
    /**
     * 判断手机号是否有效
     *
     * @return true有效，false无效
     */
    public static boolean isValidatePhone(String mobile) {
        return isValidate(mobile, VLIDATE_PHONE_PATTERN);
    }
    /**
     * 判断手机号是否有效
     *
     * @return true有效，false无效
     */
    public static boolean isValidatePhoneNew(String mobile) {
       // Looser check: any 11-character text starting with "1" passes, with no digit check, so
       // "1abcdefghij" is accepted.
       if (!com.mobile.mbank.base.utils.Tools.isEmpty(mobile) && mobile.startsWith("1") && mobile.length() == 11) {
           return true;
       }
       return false;
    }
    /**
     * 判断密码是否有效
     *
     * @return true有效，false无效
     */
    public static boolean isValidatePassword(String password) {
        return isValidate(password, VALIDATE_PASSWORD_PATTERN);
    }
    /**
     * 判断验证码是否有效
     */
    public static boolean isValidatePicPassword(String pic){return isValidate(pic,VALIDATE_PIC_VALIFIDATION);}
    /**
     * 判断验证码是否有效
     */
    public static boolean isValidateShortMsgPassword(String shortMsg){return isValidate(shortMsg,VALIDATE_SHORT_MSG_VALIFIDATION);}
    private static boolean isValidate(String tar, String regex) {
        boolean isCheckOk = false;
        if (TextUtils.isEmpty(tar)) {
            isCheckOk = false;
        } else {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(tar);
            // matches() needs the whole input to match, so the 4-character pattern rejects a
            // 5-character code even without a trailing $ anchor.
            if (m.matches()) {
                isCheckOk = true;
            }
        }
        return isCheckOk;
    }


}
