/*
 * Fetches files over HTTP GET and returns their bytes, and writes Base64 text to a file. The
 * two-argument download keeps a small disk cache in the "gjzw_pdf" cache directory, keyed by the
 * MD5 of the URL. It serves a cached file unless online mode is requested, in which case the file
 * is always fetched fresh and deleted after reading. The one-argument download skips the disk and
 * buffers the body in memory. Both return null for an empty path or a non-200 response.
 */
package com.mobile.mbank.launcher.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfDownloadUtil {
    private static final String TAG = "PdfDownloadUtil";

    /**
     * Before any fetch, if five or more files are cached, the single oldest one by lastModified is
     * deleted. That happens even when this URL is already cached.
     */
    public static byte[] download(String path, boolean isOnlineMode) throws Exception {
        byte[] data = null;
        byte[] buffer = new byte[1024];
        int len = 0;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String filename = MD5Util.encrypt(path);
        File gjzwpdf = FileUtil.getCacheDir(LauncherApplicationAgent.getInstance().getApplicationContext(), "gjzw_pdf");
        if (gjzwpdf != null && gjzwpdf.exists()) {
            File[] files = gjzwpdf.listFiles();
            // 超出缓存文件个数进行删除
            if (files != null && files.length >= 5) {
                // A linear scan for the smallest lastModified. Ties keep the earlier index, so
                // times 30, 10, 20 select index 1.
                long day = files[0].lastModified();
                int index = 0;
                for (int i = 0; i < files.length; i++) {
                    if (day > files[i].lastModified()) {
                        index = i;
                        day = files[i].lastModified();
                    }
                }
                if (index >= 0 && index < files.length) {
                    LoggerFactory.getTraceLogger().info(TAG, "file del " + files[index].getName());
                    files[index].delete();
                }
            }
        }

        File pdfFile = FileUtil.getCacheFile(LauncherApplicationAgent.getInstance().getApplicationContext(), "gjzw_pdf", filename);

        LoggerFactory.getTraceLogger().info(TAG, "download start time " + System.currentTimeMillis());
        // The network is used in online mode, or when the cache file is missing. When the cache
        // path is null outside online mode, no fetch happens and the method returns null.
        if (isOnlineMode || (pdfFile != null && !FileUtil.isFileExits(pdfFile.getPath()))) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // 10 * 60 * 1000 = 600000 ms connect and read timeouts.
            conn.setConnectTimeout(10 * 60 * 1000);
            conn.setReadTimeout(10 * 60 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Proxy-Connection", "Keep-Alive");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inSream = null;
                FileOutputStream outStream = null;
                // If copying throws, complete stays false and the finally block deletes the
                // partial file, so a truncated file is never later read as a cache hit.
                boolean complete = false;
                try {
                    inSream = conn.getInputStream();
                    outStream = new FileOutputStream(pdfFile);

                    while ((len = inSream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    // The stream is closed before complete is set, so a failing close also counts
                    // as incomplete. Setting it to null keeps closeQuietly from closing it again.
                    outStream.close();
                    outStream = null;
                    complete = true;
                } finally {
                    closeQuietly(outStream);
                    closeQuietly(inSream);
                    conn.disconnect();
                    if (!complete && pdfFile != null) {
                        pdfFile.delete();
                    }
                }
            } else {
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
        }

        LoggerFactory.getTraceLogger().info(TAG, "download read file start time " + System.currentTimeMillis());
        if (pdfFile != null && FileUtil.isFileExits(pdfFile.getPath())) {
            // The array is sized from the file length, and the loop copies each chunk at a running
            // offset.
            data = new byte[(int) pdfFile.length()];
            int readLen = 0;
            int offset = 0;
            FileInputStream fis = new FileInputStream(pdfFile);
            while ((readLen = fis.read(buffer)) > 0) {
                System.arraycopy(buffer, 0, data, offset, readLen);
                offset += readLen;
            }
            fis.close();
            // In online mode the fresh file is removed after reading, so those downloads never
            // stay in the cache.
            if (isOnlineMode) {
                pdfFile.delete();
            }
            LoggerFactory.getTraceLogger().info(TAG, "download end time " + System.currentTimeMillis());
        }


        return data;
    }

    /**
     * The body goes straight to memory. A known content length presizes the buffer; when the
     * length is unknown, getContentLength returns -1 and 1024 is used.
     */
    public static byte[] download(String path) throws Exception {
        byte[] data = null;
        byte[] buffer = new byte[1024];
        int len = 0;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        LoggerFactory.getTraceLogger().info(TAG, "download start time " + System.currentTimeMillis());
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(10 * 60 * 1000);
        conn.setReadTimeout(10 * 60 * 1000);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Proxy-Connection", "Keep-Alive");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            int contentLength = conn.getContentLength();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream(contentLength > 0 ? contentLength : buffer.length);
            InputStream inSream = null;
            try {
                inSream = conn.getInputStream();

                while ((len = inSream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
            } finally {
                closeQuietly(inSream);
                conn.disconnect();
            }
            data = outStream.toByteArray();
        } else {
            if (conn != null) {
                conn.disconnect();
            }
            return null;
        }
        LoggerFactory.getTraceLogger().info(TAG, "download end time " + System.currentTimeMillis());


        return data;
    }


    /**
     * Decodes with Base64.DEFAULT and overwrites targetPath. The stream is closed even if the
     * write throws.
     */
    public static void decoderBase64File(String base64Code, String targetPath)
            throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }

    /**
     * Null is ignored, and exceptions from close are swallowed so that cleanup in finally blocks
     * cannot mask the original result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
