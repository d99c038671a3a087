/*
 * File helpers: subdirectories and files under the app's cache directory, a null-tolerant
 * existence check, and reading an asset fully into a UTF-8 string.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * The directory dirName under the app's cache directory, created when missing.
     */
    public static File getCacheDir(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            // Creates missing parent directories too; the boolean result is not checked, so the
            // File is returned even when creation fails.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheFile(Context context, String dirName, String fileName) {
        // Only the directory is created here; the file itself is not.
        return new File(getCacheDir(context, dirName), fileName);
    }

    public static boolean isFileExits(String path) {
        // A null path gives false rather than throwing.
        return path != null && new File(path).exists();
    }

    /**
     * The UTF-8 text of the asset fileName, "" when it cannot be read.
     */
    public static String getStringFromAssets(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1, so assets of any length are copied whole
            // before decoding.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed after both success and failure; a close error is only printed
            // and does not change the returned text.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
