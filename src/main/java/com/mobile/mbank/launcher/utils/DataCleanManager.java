package com.mobile.mbank.launcher.utils;

import android.content.Context;

import java.io.File;

/**
 * The "clear cache" of the settings page: the app's cache directories plus the files and
 * directories the caller names.
 */
public class DataCleanManager {

    /**
     * Empties the internal and external cache directories and deletes every path given.
     */
    public static void cleanApplicationData(Context context, String... paths) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        for (String path : paths) {
            delete(new File(path));
        }
    }

    /**
     * The size of both cache directories, as "12.34KB" ("0.00KB" when empty).
     */
    public static String getTotalCacheSize2(Context context) {
        return ImageUtils.getReadableFileSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static void delete(File file) {
        deleteContents(file);
        file.delete();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
