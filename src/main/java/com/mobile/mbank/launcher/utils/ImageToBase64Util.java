package com.mobile.mbank.launcher.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Pictures as Base64 text (no line breaks) for H5 pages.
 */
public class ImageToBase64Util {

    /**
     * The picture at url, downloaded; "" when the server does not answer 200.
     */
    public static String encodeImageToBase64(URL url) throws Exception {
        byte[] data = PdfDownloadUtil.download(url.toString());
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The picture file at path.
     */
    public static String imageToBase64(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileUtils.copy(new FileInputStream(path), out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
