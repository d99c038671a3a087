// Stand-in for Alibaba UTDID's StringUtils: string checks.
package com.ta.utdid2.common.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
