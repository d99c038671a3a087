package com.mobile.mbank.launcher.widget.clip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.mobile.mbank.launcher.utils.PhotoUtil;

/**
 * Loading a photo for the crop screen and saving a picture to the phone's album.
 */
public class ImageTools {

    /**
     * The picture at path, scaled down to fit in width x height; null when it cannot be decoded.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        return PhotoUtil.createBitmap(path, width, height);
    }

    /**
     * Adds bitmap to the album under name; the listener hears whether it was stored.
     */
    public static void SaveBitmapFromView(Activity activity, Bitmap bitmap, String name, CallbackListener listener) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, name);
        }
        if (uri != null) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }

    public interface CallbackListener {
        void onSuccess();

        void onFailed();
    }
}
