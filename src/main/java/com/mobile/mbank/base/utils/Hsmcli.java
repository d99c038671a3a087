/*
 * Encrypts a PIN or password with a hard-coded RSA public modulus and exponent 65537, and checks
 * password strength locally. PkEncryptAPin and PkEncryptEPin first call initTestFlag to choose the
 * test or production modulus. ENCRYPT_LEN then picks the 1024- or 2048-bit key and block size.
 * Each method builds a block of a length prefix, the PIN and random filler, raises it to the
 * exponent modulo the key, and left-pads the result to fixed-width hex. It then appends a type
 * marker and a code from checkWeakPassword. IS_TEST and ENCRYPT_LEN are shared static state read
 * on every call.
 */
package com.mobile.mbank.base.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class Hsmcli {
    private static final String TAG = "Hsmcli";
    /**
     * Overwritten by initTestFlag at the start of each encryption call; true selects the
     * KEY_TEST_* modulus.
     */
    private static boolean IS_TEST = false;

    //加密算法的密钥长度
    public static int ENCRYPT_LEN = 2048;

    /*
     * 公钥模数,用来加密明文密码
	*/

    // 测试用公钥
    private static String KEY_TEST_1024 = "C119CA76EB3BF06792AF2AE4875ED9D8D8BE492A7B4542A064CF620C51E1520E2BD07E4DBBECBC40538F5B9B427613A34AF73D859A08C0C16573334BCC59692B489314F2A639A22B5C389CAE0F5E445A7C86F55140424C89FF71F6A90AA31A8B386BD62F5D25B668E00D19DA62B5D5ECD41B222A51926F2AC7B5CE58F9CBB78D";
    // 正式用公钥
    private static String KEY_1024 = "A3D91D04F4E10E5AB72799A4106DBC7C8734F75649F2D13A54A1CDF9D91853A70DE3D0AE4505828EA5EF814CC36F16FA14AF27580732188EBA4AB479F0BAB3FADF7CE35FC90623375D0B0F96B074ED6FCCFCB07231AEB56C61730A7F80646D9765EAA40CD3ABE7A1C11BB864BC51C1915E4285E82AAAD2AC42BCE4F20416DB31";
    // 测试用公钥
    private static String KEY_TEST_2048 = "C25448E6B1670078E68F54BD3F7176062888F8F9017F5CBB991BB63AF9FFF9E7247566CED9002D714BDDD6CB4F221B657C089FE24BB797EEBCBE80E6B18CF72C5481C9A46B521F65729FDDBD0740B3881EB606012EA098ACDE83B7B146A5E9B6AABA8AE797573763C20482156740DCC3508C78B366AA1502E7E30D935BFD62F46B7D852BA885024F2241C4B76AFAE3A23260CBC4012036FFEBA01B20363461C7525E97BD32FB525FEC55E61266A0FCEAA184030B8BA5A080BB78D3EF93D3E211F5E74D86ED4E630354B29DA055AB910AA27163708F8FEE234204355D82B49428CB5F249C718109329F787772AC9B2F3B095CEE8662C5AE5C0EA5192E203AB615";
    // 正式用公钥
    private static String KEY_2048 = "A5FECBEF43BBB8F39C8EF11C864406C2A0DC2EAA348ED202260FD72B08359E578ECE3509416C279460BB1AC0A851495A9B0B800D6525B3AB5388405DD4C4D4DEE990E90CF4AF4678F1A3B3AE7D1DFAB2823D19EB3A763F4CC24DA06B1AB4CBBABB5E343A70181ABBF90A29F4304651D7CCE0815E75BB77F74F7195F2646032E703A79131C83906F33DD93A9DE3615FE4454CF3457A1AF138882EAF811B915BA94C1E65A24D8F60B05245FF7484C2CAEA50018A0156287BE134B987EDA7F5DCB3DD68C84155B6AF69CE9E8879BC970546F1599DC5BBF13A7E130068085BF5AC5A205BAE2EE631F5CF438B2CD8471703E31ADA5A0D989CFE8E1EDB788A4A59562F";

    private static int PinMaxLen = 256;

    /**
     * Parsed as a decimal string by new BigInteger(EXPONENT), giving the public exponent 65537.
     */
    private static String EXPONENT = "65537";

    /**
     * Returns n filler characters from SecureRandom. The int arithmetic on rn may wrap, and even
     * Math.abs(Integer.MIN_VALUE), which stays negative, gives 0 after % 128. So every byte lands
     * in 0..127, plain ASCII, one char per byte.
     */
    private static String genRandom(int n) {
        byte[] bt = new byte[n];
        Random ran = new SecureRandom();
        for (int i = 0; i < n; i++) {
            int rn = ran.nextInt();
            rn = rn * 57 + 65;
            rn = Math.abs(rn) % 128;
            bt[i] = (byte) rn;
        }
        return new String(bt);
    }

    /**
     * Returns null instead of throwing when modPow raises ArithmeticException, e.g. for a
     * non-positive modulus.
     */
    private static BigInteger mod(BigInteger value, BigInteger power, BigInteger mod) {
        BigInteger y = null;
        try {
            y = value.modPow(power, mod);
        } catch (ArithmeticException e) {
        }
        return y;
    }

    /**
     * A PRO_FLAG meta-data value of exactly "1" means production; a missing, empty or any other
     * value means test. On NameNotFoundException, IS_TEST keeps whatever value it had before.
     */
    public static void initTestFlag() {
        try {
            String proFlag = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), "PRO_FLAG");
            if (!TextUtils.isEmpty(proFlag) && proFlag.equals("1")) {
                IS_TEST = false;
            } else {
                IS_TEST = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns PinMaxLen*2 uppercase hex digits of ciphertext, then "0A", then a two-character
     * strength or length code. It returns null when the PIN is too long for the block. Example:
     * with 2048 bits and an 8-character PIN, the result is 512 hex digits + "0A" + "08" or
     * "04"/"05"/"06".
     */
    public static String PkEncryptAPin(String pinOrt1, String accountId) {
        initTestFlag();
        String result = null;
        int pinOrt1Len = pinOrt1.length();
        int PinMaxLen = 128;
        String keyTest = KEY_TEST_1024;
        String key = KEY_1024;
        if (ENCRYPT_LEN == 2048) {
            PinMaxLen = 256;
            keyTest = KEY_TEST_2048;
            key = KEY_2048;
        }
        // The block must hold the 2-character prefix plus the PIN, so a 2048-bit block rejects
        // PINs of 254 characters or more.
        if (pinOrt1Len >= PinMaxLen - 2) {
            return null;
        }
        // Filler length completes the block; e.g. an 8-char PIN in a 256-char block gets 256 - 8 -
        // 2 = 246 random chars.
        int randomLen = PinMaxLen - pinOrt1Len - 2;
        // Writes the PIN length as two ASCII decimal digits by adding '0' (48) to each digit;
        // length 8 gives '0' (48) and '8' (56).
        Integer high = pinOrt1Len / 10;
        high += 48;
        Integer lower = pinOrt1Len % 10;
        lower += 48;
        byte[] len = new byte[2];
        len[0] = high.byteValue();
        len[1] = lower.byteValue();
        String lenS = new String(len);
        String pinOrt2 = lenS + pinOrt1 + genRandom(randomLen);
        byte[] pinOrt2s = pinOrt2.getBytes();
        // BigInteger(byte[]) reads big-endian two's complement, so the leading ASCII digit byte
        // (below 0x80) keeps the value positive.
        BigInteger pinOrt2N = new BigInteger(pinOrt2s);
        BigInteger modN = null;
        if (IS_TEST) {
            modN = new BigInteger(keyTest, 16);
        } else {
            modN = new BigInteger(key, 16);
        }
        BigInteger expN = new BigInteger(EXPONENT);
        // toString(16) drops leading zeros, which the padding step below restores.
        result = mod(pinOrt2N, expN, modN).toString(16).toUpperCase();

        //补位
        StringBuffer resultSB = new StringBuffer();
        int resultLen = result.length();
        // Left-pads with '0' to two hex digits per key byte, i.e. 512 digits for 2048 bits or 256
        // for 1024.
        if (resultLen < PinMaxLen * 2) {
            int needZeroBit = PinMaxLen * 2 - resultLen;
            String bits = "";
            for (int i = 0; i < needZeroBit; i++) {
                bits += "0";
            }
            resultSB.append(bits);
            resultSB.append(result);
        } else {
            resultSB.append(result);
        }
        // "0A" marks this ASCII-length format; PkEncryptEPin appends "0E" instead.
        resultSB.append("0A");

        // Strength results 1, 2 and 3 map to "04", "05" and "06". Results 0 and 4 fall to default,
        // which appends the PIN length as two lowercase hex digits; e.g. length 10 gives "0a".
        switch (checkWeakPassword(pinOrt1, accountId)) {
            case 1:
                resultSB.append("04"); //本地弱口令校验，作为口令强度参数
                break;
            case 2:
                resultSB.append("05"); //本地口令校验，含有账号，作为口令强度参数
                break;
            case 3:
                resultSB.append("06"); //本地口令校验，含有连续重复字符，作为口令强度参数
                break;
            default:
                String Len = Integer.toHexString(pinOrt1.length());
                if (Len.length() < 2) {
                    resultSB.append("0"); //补足两位
                }
                resultSB.append(Len); //口令原文长度
                break;
        }

        return resultSB.toString();
    }

    /**
     * Same as PkEncryptAPin, except that the length prefix is two raw bytes and the type marker is
     * "0E".
     */
    public static String PkEncryptEPin(String pinOrt1, String accountId) {
        initTestFlag();
        String result = null;
        int pinOrt1Len = pinOrt1.length();
        int PinMaxLen = 128;
        String keyTest = KEY_TEST_1024;
        String key = KEY_1024;
        if (ENCRYPT_LEN == 2048) {
            PinMaxLen = 256;
            keyTest = KEY_TEST_2048;
            key = KEY_2048;
        }
        if (pinOrt1Len >= PinMaxLen - 2) {
            return null;
        }
        int randomLen = PinMaxLen - pinOrt1Len - 2;
        // The prefix is byte 0 followed by the length itself; e.g. length 8 gives bytes 0x00 0x08,
        // not ASCII digits.
        Integer high = 0;
        Integer lower = pinOrt1Len;
        byte[] len = new byte[2];
        len[0] = high.byteValue();
        len[1] = lower.byteValue();
        String lenS = new String(len);
        String pinOrt2 = lenS + pinOrt1 + genRandom(randomLen);
        byte[] pinOrt2s = pinOrt2.getBytes();
        // The leading zero byte keeps the BigInteger positive and adds no magnitude.
        BigInteger pinOrt2N = new BigInteger(pinOrt2s);
        BigInteger modN = null;
        if (IS_TEST) {
            modN = new BigInteger(keyTest, 16);
        } else {
            modN = new BigInteger(key, 16);
        }
        BigInteger expN = new BigInteger(EXPONENT);
        result = mod(pinOrt2N, expN, modN).toString(16).toUpperCase();

        //补位
        StringBuffer resultSB = new StringBuffer();
        int resultLen = result.length();
        if (resultLen < PinMaxLen * 2) {
            int needZeroBit = PinMaxLen * 2 - resultLen;
            String bits = "";
            for (int i = 0; i < needZeroBit; i++) {
                bits += "0";
            }
            resultSB.append(bits);
            resultSB.append(result);
        } else {
            resultSB.append(result);
        }

        // "0E" marks this raw-length format, as opposed to "0A".
        resultSB.append("0E");

        switch (checkWeakPassword(pinOrt1, accountId)) {
            case 1:
                resultSB.append("04"); //本地弱口令校验，作为口令强度参数
                break;
            case 2:
                resultSB.append("05"); //本地口令校验，含有账号，作为口令强度参数
                break;
            case 3:
                resultSB.append("06"); //本地口令校验，含有连续重复字符，作为口令强度参数
                break;
            default:
                String Len = Integer.toHexString(pinOrt1.length());
                if (Len.length() < 2) {
                    resultSB.append("0"); //补足两位
                }
                resultSB.append(Len); //口令原文长度
                break;
        }

        return resultSB.toString();
    }

    /**
     * 函数说明：弱口令校验
     *
     * @param psw        输入的密码
     * @param customcode 用户ID
     * @return 0 表示通过，1 表示弱口令，2 表示与用户ID相关，3 表示重复或连续字符过多，4 表示长度不符
     */
    public static int checkWeakPassword(String psw, String customcode) {

        // Num counts adjacent equal pairs, decNum counts pairs where the next char is one higher,
        // and incNum counts pairs where it is one lower. Digit, Letter and Other are 0/1 flags for
        // the character classes seen.
        int i = 0, Num = 0, Digit = 0, Letter = 0, Other = 0, len = 0, decNum = 0, incNum = 0;
        float fv = 6;

        //检查长度
        if (psw != null && (psw.length() < 8 || psw.length() > 12)) {
            return 4;
        }

        // Only null can reach true here, since shorter passwords already returned 4.
        if (psw == null || psw.length() < 8) {
            return 0;
        }

        len = psw.length();
        // Threshold grows with length: 6 + (len-6)*1.5 gives 9 for 8 chars and 15 for 12.
        fv = (float) (fv + (len - 6) * 1.5);
        for (i = 0; i < len; i++) {
            //计算相同字符出现次数
            if (i < len - 1) {
                if (psw.charAt(i) == psw.charAt(i + 1)) {
                    Num++;
                }
                if (psw.charAt(i) == psw.charAt(i + 1) - 1)//检查递增
                {
                    decNum++;
                }
                if (psw.charAt(i) == psw.charAt(i + 1) + 1)//检查递减
                {
                    incNum++;
                }
            }

            if ('0' <= psw.charAt(i) && psw.charAt(i) <= '9') {
                Digit = 1;
            } else if (('a' <= psw.charAt(i) && psw.charAt(i) <= 'z')
                    || ('A' <= psw.charAt(i) && psw.charAt(i) <= 'Z')) {
                Letter = 1;
            } else {
                Other = 1;
            }
        }

        // Fewer than two character classes among digit, letter and other means weak, result 1.
        if (Digit + Letter + Other < 2) {
            return 1;
        }

        // Seven or more pairs of one kind gives 3; e.g. "12345678a" has 7 rising steps.
        if (Num >= 7 || decNum >= 7 || incNum >= 7) {
            return 3;
        }

        // Digits plus symbols with no letter also count as weak.
        if (Letter == 0) {
            return 1;
        }

        // Equal pairs weigh 2 and steps weigh 1.5. "abcd1234" has 6 rising steps, giving 9 ≥ fv 9,
        // so result 3. "abc123!x" scores 4*1.5 = 6 < 9 and passes on.
        if (Num * 2 + (decNum + incNum) * 1.5 >= fv) {
            return 3;
        }
        //检查是否包含用户ID
        if (customcode != null && !customcode.equals("")) {
            // Returns 2 when the password contains the whole user ID.
            if (psw.contains(customcode)) {
                return 2;
            }

            // i from 3 to 0 takes the four windows of length len-3: psw[0,len-3), [1,len-2),
            // [2,len-1) and [3,len). It returns 2 if the user ID contains any of them; for 8
            // characters these are 5-char windows.
            for (i = 3; i >= 0; i--) {
                if (customcode.contains(psw.substring(3 - i, len - i))) {
                    return 2;
                }
            }
        }

        return 0;
    }

    /**
     * Returns true when s1 and s2 share a substring of at least len characters. After the swap, s1
     * is the shorter string. Each outer step slides a window of length s1.length()-i across it,
     * longest windows first, and the first match long enough returns.
     */
    public static boolean checkCommon(String s1, String s2, int len) {
        //if s1.len >s2.len switch
        if (s1.length() > s2.length()) {
            String st = s1;
            s1 = s2;
            s2 = st;
        }
        //check match char
        for (int i = 0; i < s1.length(); i++) {
            //begin to end  length
            int begin = 0, j = s1.length() - i;
            while (j <= s1.length()) {
                String sub = s1.substring(begin, j);
                if (s2.contains(sub)) {
                    if (sub.length() >= len) {
                        return true;
                    }
                }
                j++;
                begin++;
            }
        }
        return false;
    }

    /**
     * 密码复杂度校验：长度8到12位，且数字、字母、符号中至少包含两种
     *
     * @return 验证通过返回true
     */
    public static boolean checkComplexPassword(String password) {

        // Requires 8..12 characters and at least two of three classes: digits, ASCII letters, and
        // the listed symbols.
        boolean isMatch = true;
        if (password.length() > 12 || password.length() < 8) {
            isMatch = false;
            return isMatch;
        }
        int digit = 0;
        int letter = 0;
        int symbol = 0;
        if (false == password.matches(".*\\d+.*")) {
        } else {
            digit = 1;
        }// 数字
        if (false == password.matches(".*[a-zA-Z]+.*")) {
        } else {
            letter = 1;
        } // 字母
        // Only the characters in this bracket set count as symbols; others, such as a space or
        // '-', add to no class.
        if (false == password.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")) { // 符号
        } else {
            symbol = 1;
        }

        if (digit + letter + symbol < 2) {
            isMatch = false;
        }

        return isMatch;
    }

    /**
     * 函数说明：重复或连续字符弱口令校验
     *
     * @param s 输入的密码
     * @return 0表示非弱口令，3表示弱口令
     */
    public static int checkNumWeakPassword(String s) {
        // Returns 3 when four equal characters, or four consecutively rising or falling
        // characters, appear in a row; otherwise 0, including for null.
        Log.d("Hsmcli", "checkNumWeakPassword");
        int i, j, m, Num = 0, len, incNum = 0, decNum = 0;
        //检查长度
        if (s != null) {
            if (s.length() >= 0) {
                len = s.length();
                // On a break, a run shorter than 3 pairs resets to 0, but a run of 3 or more stops
                // the loop with its count kept. "aaab" ends with Num 2 and passes; "aaaa" reaches
                // 3.
                for (i = 0; i < len - 1; i++) {
                    //检查AAA
                    if (s.charAt(i) == s.charAt(i + 1)) {
                        Num++;
                    } else if (Num < 3) {
                        Num = 0;
                    } else {
                        break;
                    }
                }
                for (j = 0; j < len - 1; j++) {
                    //检查递增
                    if (s.charAt(j) == s.charAt(j + 1) - 1) {
                        incNum++;
                    } else if (incNum < 3) {
                        incNum = 0;
                    } else {
                        break;
                    }
                }
                for (m = 0; m < len - 1; m++) {
                    //检查递减
                    if (s.charAt(m) == s.charAt(m + 1) + 1) {
                        decNum++;
                    } else if (decNum < 3) {
                        decNum = 0;
                    } else {
                        break;
                    }
                }
                // Three pairs means four characters; e.g. "1234" gives incNum 3 and result 3.
                if (Num >= 3 || decNum >= 3 || incNum >= 3) {
                    return 3;
                }
            }

        } else {
            return 0;
        }
        return 0;
    }

    /**
     * 函数说明：弱口令校验长度可变
     *
     * @param s   输入的密码
     * @param len 重复或连续字符的个数阈值
     * @return 0表示非弱口令，3表示弱口令
     */
    public static int checkNumWeakPassword(String s, int len) {
        // Same run logic as the one-argument version, with the threshold len-1 pairs, meaning len
        // characters in a row. With len 3, "123" gives incNum 2 ≥ 2 and returns 3; with len 4 it
        // matches the one-argument version.
        Log.d("Hsmcli", "checkNumWeakPassword");
        int i, j, m, Num = 0, stringLen, incNum = 0, decNum = 0;
        //检查长度
        if (s != null) {
            if (s.length() >= 0) {
                stringLen = s.length();
                for (i = 0; i < stringLen - 1; i++) {
                    //检查AAA
                    if (s.charAt(i) == s.charAt(i + 1)) {
                        Num++;
                    } else if (Num < len - 1) {
                        Num = 0;
                    } else {
                        break;
                    }
                }
                for (j = 0; j < stringLen - 1; j++) {
                    //检查递增
                    if (s.charAt(j) == s.charAt(j + 1) - 1) {
                        incNum++;
                    } else if (incNum < len - 1) {
                        incNum = 0;
                    } else {
                        break;
                    }
                }
                for (m = 0; m < stringLen - 1; m++) {
                    //检查递减
                    if (s.charAt(m) == s.charAt(m + 1) + 1) {
                        decNum++;
                    } else if (decNum < len - 1) {
                        decNum = 0;
                    } else {
                        break;
                    }
                }
                if (Num >= len - 1 || decNum >= len - 1 || incNum >= len - 1) {
                    return 3;
                }
            }

        } else {
            return 0;
        }
        return 0;
    }
}
