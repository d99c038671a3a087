/*
 * Downloads a list of image URLs one after another through Glide and saves each as a PNG under the
 * app's files directory in ad/subPath, and offers cleanup of those files. savePicture starts at
 * index 0; each load's callback saves the bytes, advances the index and hands the Wapper to
 * iDownloadNext, which starts the next load or reports success. The first failed load or save
 * stops the chain and reports onFail, leaving later URLs undone. The listener and sub path live in
 * fields, so a new savePicture on the same instance replaces those of a run still going.
 */
package com.mobile.mbank.base.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mobile.mbank.base.data.AppPreference;

import java.io.File;
import java.io.FileOutputStream;

public class GlideSaveADImgUtil{

    private IDownload iDownload;
    private String mSubPath;
    public interface IDownload {
        void onSuccess();
        void onFail();
    }

    private IDownloadNext iDownloadNext = new IDownloadNext(){

        @Override
        public void onNext(Wapper wapper) {
            // The index was already advanced after the save, so this tests whether URLs remain:
            // with two URLs, index 1 starts the second load and index 2 reports success.
            if (wapper.urls.length > wapper.index) {
                GlideDownload(wapper, iDownloadNext, mSubPath);
            } else if (iDownload != null) {
                iDownload.onSuccess();
            }
        }

        @Override
        public void onFail(){
            if(iDownload != null){
                iDownload.onFail();
            }
        }
    };

    /**
     * 逐个递归下载url，全部下载完成后回调onSuccess
     * **/
    public void savePicture(@NonNull String[] url, @Nullable IDownload iDownload, String subPath) {
        // Null or empty input returns without any callback, neither onSuccess nor onFail.
        if(url == null || url.length == 0){
            return;
        }
        this.iDownload = iDownload;
        // Loads use the launcher application's base context, so no caller context is needed.
        Context baseContext = LauncherApplicationAgent.getInstance() .getBaseContext();
        Wapper wapper = new Wapper();
        wapper.index = 0;
        wapper.urls = url;
        wapper.baseContext = baseContext;
        GlideDownload(wapper, iDownloadNext, subPath);
    }

    private class Wapper {
        public String[] urls;
        public int index;
        public Context baseContext;
    }

    public interface IDownloadNext {
        void onNext(Wapper wapper);
        void onFail();
    }

    /**
     * 保存文件到app安装目录
     */
    private boolean savaFileToSD(String filename, byte[] bytes, String url,
                                 String subPath) throws Exception {
        boolean flag = false;
        try {
            Application applicationContext = LauncherApplicationAgent.getInstance() .getApplicationContext();
            String basePath = applicationContext.getFilesDir().getAbsolutePath();
            // Files go under filesDir/ad/subPath; for subPath "home" and file banner1.png the
            // result is filesDir/ad/home/banner1.png.
            String absolutePath = basePath + File.separator + "ad" + File.separator + subPath;
            if (absolutePath == null) {
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)) {
                    String sdCanonicalPath = Environment
                            .getExternalStorageDirectory()
                            .getCanonicalPath();
                    absolutePath = sdCanonicalPath + File.separator + "ad" + File.separator +  subPath;
                } else {
                    return flag;
                }
            }
            File dir = new File(absolutePath);
            if (!dir.exists()) {
                // mkdirs creates both levels at once; if the directory still cannot be used,
                // opening the stream throws and the catch returns false.
                dir.mkdirs();
            }
            String filePath = absolutePath + File.separator + filename;
            FileOutputStream output = new FileOutputStream(filePath);
            try {
                output.write(bytes);
            } finally {
                output.close();
            }
            // Written after each save, so this preference ends up holding the URL of the last
            // image saved.
            AppPreference.getInstance().setSharedPreferences("adImgPath", url);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    private void GlideDownload(Wapper wapper, IDownloadNext iDownloadNext, String subPath) {
        mSubPath = subPath;
        String url = wapper.urls[wapper.index];
        // Named by the URL's last path segment, so "a/b/banner1.png" saves as banner1.png and two
        // URLs with the same segment write one file.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        Glide.with(wapper.baseContext)
                .load(url)
                .asBitmap()
                .toBytes(Bitmap.CompressFormat.PNG, 100)
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] bytes,
                                                GlideAnimation<? super byte[]> glideAnimation) {
                        try {

                            boolean saved = savaFileToSD(fileName, bytes, wapper.urls[wapper.index], subPath);
                            wapper.index++;
                            if(iDownloadNext != null){
                                if(saved){
                                    iDownloadNext.onNext(wapper);
                                }else {
                                    iDownloadNext.onFail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(iDownloadNext != null){
                                iDownloadNext.onFail();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if(iDownloadNext != null){
                            iDownloadNext.onFail();
                        }
                    }
                });
    }

    /**
     * 清理广告图
     */
    public static void deleteADImg(String url) {
        // The argument is used as a file path; null is ignored and a failed delete is silent.
        if(url != null) {
            File file = new File(url);
            file.delete();
        }
    }

    /**
     * 清理所有广告图
     */
    public static void deleteADImg() {
        try {
            Application applicationContext = LauncherApplicationAgent.getInstance() .getApplicationContext();
            String basePath = applicationContext.getFilesDir().getAbsolutePath();
            String absolutePath = basePath + File.separator + "ad" +  File.separator;
            File dir = new File(absolutePath);
            if (dir.exists()) {
                // A subdirectory (one subPath) is emptied first, so that it can be deleted too.
                File[] files = dir.listFiles();
                for (File f : files
                        ) {
                    if (f.isDirectory()) {
                        deleteSubADImg(f.getName());
                    }
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理子目录下的所有广告图
     */
    public static void deleteSubADImg(String pageId) {
        // Deletes only the entries directly inside ad/pageId and leaves the directory itself;
        // exceptions are printed, not thrown.
        try {
            Application applicationContext = LauncherApplicationAgent.getInstance() .getApplicationContext();
            String basePath = applicationContext.getFilesDir().getAbsolutePath();
            String absolutePath = basePath + File.separator + "ad" + File.separator + pageId +  File.separator;
            File dir = new File(absolutePath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                for (File f : files
                        ) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
