/*
 * Sends a JSON string in an HTTP POST with HttpURLConnection and returns the response body as
 * text. The body is read only on status 200; any other status or an exception is logged and gives
 * back an empty string.
 */
package com.mobile.mbank.base.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * 发送json格式的POST请求，返回json格式的数据
     *
     * @return String json格式的字符串
     */
    public static String doJsonPost(String urlPath, String Json) {
        // data starts empty, so every failure path returns "" rather than null.
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        String data = "";
        try {
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // 数据是否可以写入
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Post 请求不能使用缓存
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");
            // The body and its Content-Length both come from Json.getBytes() in the default
            // charset, so the declared and written byte counts match. Null or empty JSON sends no
            // body.
            if (Json != null && !TextUtils.isEmpty(Json)) {
                conn.setRequestProperty("Content-Length", String.valueOf(Json.getBytes().length));

                // 输出流写入数据
                OutputStream outwritestream = conn.getOutputStream();
                try {
                    outwritestream.write(Json.getBytes());
                    outwritestream.flush();
                } finally {
                    outwritestream.close();
                }
            }

            // Only status 200 is read; any other code is logged and leaves data empty.
            if (conn.getResponseCode() == 200) {
                // 接受服务器返回的流
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine = ""; // 输入行
                // 循环读取服务器的响应数据直至返回数据为空
                while ((inputLine = reader.readLine()) != null) {
                    data += inputLine + "\n"; // 数据累加
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "response code: " + conn.getResponseCode());
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().print(TAG, e);
            // The connection is disconnected only on an exception; on success it is left as is.
            if (conn != null) {
                conn.disconnect();
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().print(TAG, e);
                }
            }
        }
        return data;
    }
}
