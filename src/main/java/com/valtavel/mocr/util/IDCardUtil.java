/*
 * Computes and checks the final check character of 18-character ID numbers. It weights the first
 * 17 digits, takes the sum mod 11 and maps the result through checkCodes.
 */
package com.valtavel.mocr.util;

public class IDCardUtil {

    private static int[] checkWeights = new int[]{
        7, 9, 10, 5, 8, 4, 2, 1, 6, 3,
        7, 9, 10, 5, 8, 4, 2, 1
    };

    /**
     * Indexed by the weighted sum mod 11, so index 0..10 is always in range. For example, a
     * remainder of 2 yields 'X'.
     */
    private static char[] checkCodes = new char[] {
            '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'
    };

    /**
     * 15位转18位身份证号
     * @param idCard 15位身份证号
     * @return 18位身份证号
     */
    public static String convert15To18(String idCard){
        String idCard18 = null;
        char checkCode;

        // Null or any length other than 15 returns null. A non-digit character makes parseInt
        // throw NumberFormatException.
        if(idCard != null && idCard.length() == 15){
            idCard18 = idCard;
            // Inserts "19" after the first six digits, giving the 17 digits that the weights apply
            // to.
            idCard18 = idCard18.substring(0, 6) +"19"+ idCard18.substring(6, idCard18.length());
            int s = 0;
            // idCard18 is 17 characters here, so weights 0..16 are used.
            for(int i=0; i<idCard18.length(); i++){
                int j = Integer.parseInt(idCard18.substring(i, i+1)) * checkWeights[i];
                s +=j;
            }
            s = s %11;

            checkCode = checkCodes[s];
            idCard18 = idCard18 + checkCode;
        }

        return idCard18;
    }

    public static boolean isValidIdCard18(String idNo){
        if (idNo == null || idNo.length() != 18) {
            return false;
        }

        char[] chars = idNo.toCharArray();

        int s = 0;
        for(int i=0; i<chars.length -1; i++){
            // Subtracting 48 turns an ASCII digit into its value. A lowercase 'x' in the last
            // position never equals the computed 'X' and fails the check.
            int j = (int)chars[i] - 48;
            int w = checkWeights[i];
            s += j * w;
        }
        s = s %11;
        char checkCode = checkCodes[s];

        return checkCode == chars[17];
    }

    /**
     * Prints one conversion result and one validation result.
     */
    public static void main(String[] args) {
        // test
        System.out.println(convert15To18("310226770607051"));
        System.out.println(isValidIdCard18("362525198112104512"));
    }
}
