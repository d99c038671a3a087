/*
 * createBitmap reads only the picture's bounds, picks a power-of-two sample size, decodes, then
 * scales to the exact fit. saveToLocal writes a bitmap to the cache directory as a JPEG.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {

    /**
     * The picture at path, scaled down (never up) to fit in maxWidth x maxHeight; null when it
     * cannot be decoded.
     */
    public static Bitmap createBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds pass returns no bitmap; a size of zero or less means the file is missing or
        // is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample only while both halved sides stay at or above their limits, so the
        // decode is not smaller than the target. For example, 4000x3000 with limits 1000x1000
        // stops at 2, because 3000/4=750 is too small, giving about 2000x1500.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // That 2000x1500 gets scale min(0.5, 0.67)=0.5 and ends as 1000x750. Math.max(1, ...)
        // keeps a very thin picture from rounding to a zero side, which createScaledBitmap
        // rejects.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Saves bitmap as a JPEG in the cache directory and returns its path.
     */
    public static String saveToLocal(Bitmap bitmap, Context context) throws IOException {
        File file = new File(context.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
