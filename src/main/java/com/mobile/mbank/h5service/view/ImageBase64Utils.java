/*
 * Trims icon strings before base64 decoding: "x data:image/png;base64,AB" becomes
 * "data:image/png;base64,AB", and a null argument throws NullPointerException.
 */
package com.mobile.mbank.h5service.view;

public class ImageBase64Utils {


    /*
    * 截取从 "data:image/png;" 开始的部分，不包含时返回空串
    * */
    public static String iconUtil(String base64) {
        String result = "";
        if (base64.contains("data:image/png;")) {
            result = base64.substring(base64.indexOf("data:image/png;"), base64.length());
        }
        return result;
    }



}
