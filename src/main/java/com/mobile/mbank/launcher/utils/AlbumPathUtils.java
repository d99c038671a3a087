package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.net.Uri;

public class AlbumPathUtils {

    /**
     * A readable file path of the picture picked in the album (see ImageUtils).
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        return ImageUtils.getImageAbsolutePath(context, uri);
    }
}
