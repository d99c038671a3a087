// Stand-in for the Nebula H5 container's H5ImageUtil (part of the mPaaS host): decodes Base64 image data.
package com.alipay.mobile.nebula.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class H5ImageUtil {

    private static final String DATA_URL_MARKER = "base64,";

    /**
     * Accepts plain Base64 or a data URL ("data:image/png;base64,..."); returns null when the text
     * is not Base64 or not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        int marker = base64.indexOf(DATA_URL_MARKER);
        String data = marker < 0 ? base64 : base64.substring(marker + DATA_URL_MARKER.length());
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
