package com.mobile.mbank.launcher.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideConfigModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();
        // 内存缓存为应用可用内存的四分之一
        int memoryCacheSize = (1024 * 1024 * memoryClass) / 4;

        LoggerFactory.getTraceLogger().info("MyAppGlideModule", memoryCacheSize + "");
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        int diskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB

        // 设置磁盘缓存
        builder.setDiskCache(
                new DiskLruCacheFactory(
                        getCacheDir(context, "image").getAbsolutePath(),
                        diskCacheSizeBytes
                )
        );
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    /**
     * Returns a directory with the given name in the cache base directory of the application to use
     * to store retrieved media and thumbnails. Falls back to the base directory if it can't be created.
     *
     * @param context   A context.
     * @param cacheName The name of the subdirectory in which to store the cache.
     * @see #getCacheBaseDir(Context)
     */
    public static File getCacheDir(Context context, String cacheName) {
        File base = getCacheBaseDir(context);
        File cacheDir = null;
        if (base != null) {
            if (cacheName == null || cacheName.trim().length() == 0) {
                cacheDir = base;
            } else {
                cacheDir = new File(base, cacheName);
            }
        }
        if (cacheDir != null && !cacheDir.exists() && !cacheDir.mkdirs()) {
            cacheDir = null;
        }
        return cacheDir == null ? base : cacheDir;
    }

    /**
     * 取得缓存根目录,sdk 2.2及以上返回getExternalCacheDir,否则在外部存储已挂载时返回外部存储根目录,
     * 都不可用时返回系统默认
     *
     * @see android.content.Context#getCacheDir()
     */
    public static File getCacheBaseDir(final Context context) {
        File baseDir = null;
        if (Build.VERSION.SDK_INT >= 8) {
            baseDir = context.getExternalCacheDir();
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            baseDir = Environment.getExternalStorageDirectory();
        }
        if (baseDir == null) {
            baseDir = context.getCacheDir();
        }
        return baseDir;
    }
}
