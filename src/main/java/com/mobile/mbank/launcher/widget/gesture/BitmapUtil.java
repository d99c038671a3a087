package com.mobile.mbank.launcher.widget.gesture;

import android.graphics.Bitmap;

import com.mobile.mbank.base.utils.Utils;

public class BitmapUtil {

    /**
     * The bitmap as a full-quality JPEG in Base64 ("" for null).
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return Utils.bitmap2String(bitmap);
    }
}
