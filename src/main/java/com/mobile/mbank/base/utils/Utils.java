package com.mobile.mbank.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;

public class Utils {
    /** Design widths and height that the scaled values are given in. */
    private static final float DESIGN_WIDTH = 320f;
    private static final float DESIGN_HEIGHT = 480f;
    private static final float DESIGN_WIDTH_750 = 750f;
    private static final long FAST_CLICK_TIME = 500;

    private static long lastClickTime;

    /**
     * True when called again within FAST_CLICK_TIME ms of the previous call.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    /**
     * value in a 320-wide design, scaled to the screen width.
     */
    public static int getScaledValueX(Context context, int value) {
        return (int) (value * WindowUtils.getScreenWidth(context) / DESIGN_WIDTH);
    }

    /**
     * value in a 480-high design, scaled to the screen height.
     */
    public static int getScaledValueY(Context context, int value) {
        return (int) (value * WindowUtils.getScreenHeight(context) / DESIGN_HEIGHT);
    }

    /**
     * value in a 750-wide design, scaled to the screen width.
     */
    public static int defaultToScreen750(Context context, int value) {
        return (int) (value * WindowUtils.getScreenWidth(context) / DESIGN_WIDTH_750);
    }

    /**
     * The application meta-data value of key as text, "" when absent.
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        return Tools.getMetaData(context, key);
    }

    /**
     * The name of the current process; the application's process name when the system does not
     * list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static JSONObject sendResultTrue() {
        return Tools.sendResultTrue();
    }

    /**
     * Wraps an event's payload as {"data": data}, the form pages read pushed events in.
     */
    public static JSONObject wrapData(JSONObject data) {
        JSONObject wrapper = new JSONObject();
        wrapper.put("data", data);
        return wrapper;
    }

    /**
     * The image file at path, null when it cannot be decoded.
     */
    public static Bitmap readImages(String path) {
        return TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * JPEG at full quality, Base64 without line breaks.
     */
    public static String bitmap2String(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * JPEG of at most maxSizeKb (quality lowered in steps of 10, not below 10), Base64 without
     * line breaks.
     */
    public static String bitmap2String(Bitmap bitmap, int maxSizeKb) {
        if (bitmap == null) {
            return "";
        }
        return Base64.encodeToString(compressToJpeg(bitmap, maxSizeKb), Base64.NO_WRAP);
    }

    /**
     * The bitmap re-encoded as a JPEG of at most maxSizeKb, decoded again.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxSizeKb) {
        if (bitmap == null) {
            return null;
        }
        byte[] jpeg = compressToJpeg(bitmap, maxSizeKb);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * bitmap as JPEG bytes of at most maxSizeKb (quality lowered in steps of 10, not below 10).
     */
    public static byte[] compressToJpeg(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Draws a watermark on a copy of bitmap: text and the page's "waterText" (from data), one
     * line each, textSize dp in paint. isBottom places the lines at the bottom left
     * (paddingBottom dp above the edge), otherwise at the top left (paddingTop dp below it);
     * paddingLeft dp from the left edge. Returns bitmap unchanged when there is nothing to draw.
     */
    public static Bitmap createWaterMaskTextToBitmap(Context context, Bitmap bitmap, String text, int textSize,
                                                     Paint paint, int paddingLeft, int paddingTop,
                                                     int paddingBottom, boolean isBottom, JSONObject data) {
        String waterText = data == null ? null : data.getString("waterText");
        StringBuilder lines = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            lines.append(text);
        }
        if (!TextUtils.isEmpty(waterText)) {
            lines.append(lines.length() > 0 ? "\n" : "").append(waterText);
        }
        if (bitmap == null || lines.length() == 0) {
            return bitmap;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        paint.setTextSize(DensityUtil.dp2px(context, textSize));
        String[] textLines = lines.toString().split("\n");
        Rect bounds = new Rect();
        paint.getTextBounds("国", 0, 1, bounds);
        int lineHeight = bounds.height() + DensityUtil.dp2px(context, 4);
        int x = DensityUtil.dp2px(context, paddingLeft);
        int y = isBottom
                ? result.getHeight() - DensityUtil.dp2px(context, paddingBottom) - lineHeight * (textLines.length - 1)
                - DensityUtil.dp2px(context, 4)
                : DensityUtil.dp2px(context, paddingTop) + lineHeight;
        for (String line : textLines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        return result;
    }
}
