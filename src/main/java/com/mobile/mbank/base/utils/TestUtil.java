/*
 * Checks strings for similarity and grades password strength. checkWeakPassword returns a code
 * from 0 to 4, and uses checkCommon to find a shared substring of at least 3 characters between
 * the password and the user ID. test prints the list entries that contain a phone number, dropping
 * its last digit until something matches. main runs checkWeakPassword once on a sample.
 */
package com.mobile.mbank.base.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestUtil {
    private static HashMap<String, String> h5CacheMap = new HashMap<>();

    /**
     * Traced through checkWeakPassword: the sample has length 10 and 7 ascending neighbour pairs
     * ("12" to "78"), so it prints 3.
     */
    public static void main(String[] args) {
        System.out.println(checkWeakPassword("q12345678@", "12300000000"));
    }


    /**
     * phoneNumber must be non-null. Recursion stops once some entry matches or the number becomes
     * empty. With list ["13912"], "1399" matches nothing, then "139" matches and "13912" is
     * printed.
     */
    public static void test(List<String> list, String phoneNumber) {
        if (phoneNumber.length() == 0) { return; }
        List<String> matches = new ArrayList<>();
        for (String pNumber : list) {
            if (pNumber.contains(phoneNumber)) {
                matches.add(pNumber);
                System.out.println(pNumber);
            }
        }
        if (matches.isEmpty()) {
            test(list, phoneNumber.substring(0, phoneNumber.length() - 1));
        }
    }

    /**
     * 判断a与b是否拥有长度不小于num的公共子字符串
     * @param num a与b中拥有子字符串的长度
     */
    public static boolean checkCommon(String a, String b, int num){
        // After the swap, a is the shorter string. Pass i checks every substring of a with length
        // a.length()-i, starting with the longest. For a="abcd", b="xbcy", num=2, "bc" is found on
        // pass 2 and true is returned. If num is longer than the shorter string, the result is
        // false.
        if(a.length() > b.length()){
            String temp = a;
            a = b;
            b = temp;
        }
        for(int i = 0; i < a.length(); i++){
            int begin = 0;
            for(int j = a.length() - i; j <= a.length(); j++){
                String subStr = a.substring(begin, j);
                if(b.contains(subStr) && subStr.length() >= num){
                    return true;
                }
                begin++;
            }
        }
        return false;
    }


    /**
     * Return codes: 4 if the length is outside 8 to 12, 1 if fewer than two character types, 3 if
     * very weak, 2 if there are no letters or the password uses the user ID, and 0 otherwise. A
     * null password returns 0.
     */
    public static int checkWeakPassword(String str, String userID) {
        if (null != str && (str.length() < 8 || str.length() > 12)) {
            return 4;// 长度不在8~12之间
        }

        if (null != str && str.length() >= 8) {
            int strength = 0;
            // 连续相同字符数量，自然顺序数量，逆序数量
            int numSame = 0;
            int numDescending = 0;
            int numAscending = 0;

            // 数字，字母（大小写敏感），符号类型
            int numNumber = 0;
            int numAphabet = 0;
            int numSymbol = 0;

            // 阈值随密码长度线性增长
            int inputLength = str.length();
            // For a 10-character password the threshold is 6 + 4 × 1.5 = 12.
            float threshold =(float) (6 + (inputLength - 6) * 1.5);

            for (int i = 0; i < inputLength; i++) {

                if (i < inputLength - 1) {
                    if (str.charAt(i) == str.charAt(i + 1)) {
                        numSame++;
                    }

                    // Ascending neighbours such as "12", then descending ones such as "21".
                    if (str.charAt(i) == (str.charAt(i + 1) - 1)) {
                        numAscending++;
                    }

                    if (str.charAt(i) == (str.charAt(i + 1) + 1)) {
                        numDescending++;
                    }
                }

                // Only ASCII digits and letters are recognised. Any other character, including
                // non-ASCII letters, counts as a symbol. The three counters are flags that become
                // 1, not counts.
                if ('0' <= str.charAt(i) && str.charAt(i) <= '9') {
                    numNumber = 1;
                } else if (('a' <= str.charAt(i) && str.charAt(i) <= 'z') || ('A' <= str.charAt(i) && str.charAt(i) <= 'Z')) {
                    numAphabet = 1;
                } else {
                    numSymbol = 1;
                }
            }

            //三种字符类型中少于两种
            if (numNumber + numAphabet + numSymbol < 2) {
                return 1;
            }

            //连续相同字符、递增递减字符超过6个
            if (numSame>=7||numAscending>=7||numDescending>=7) {
                return 3;//极弱
            }
            // This is reached with at least two types present, so no letters means digits plus
            // symbols.
            if (numAphabet==0) return 2;

            // Addition binds tighter than >=. For "abcd1234" the threshold is 9, there are 6
            // ascending pairs and no repeats, and 1.5 × 6 = 9 ≥ 9, so the result is 3.
            strength = numSame *2+(float)(1.5 * (numAscending + numDescending))>=threshold? 3 : 0;
            if (strength == 3) {
                return 3;
            }

            // 密码包含用户标识或与其有长度不小于3的公共子串，视为使用个人信息作为密码
            if ((userID != null) && (!userID.equals(""))) {
                if (str.contains(userID)) {
                    return 2;
                }

                if (checkCommon(str,userID,3)){
                    return 2;
                }
            }
        }// 长度不小于8

        return 0;
    }
}
