// Stand-in for the CloudWalk face SDK's Base64Util (vendor SDK): Base64 text of image bytes, on one line.
package cn.cloudwalk.libproject.util;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
