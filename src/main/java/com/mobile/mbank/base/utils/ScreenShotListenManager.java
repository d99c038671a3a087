/*
 * Detects screenshots by observing the internal and external image tables of the media store. Each
 * change notification, handled on the main thread, queries the newest image by DATE_ADDED and
 * reports its path once when it has a screenshot keyword and was added no earlier than one second
 * before startListen. Call setListener and startListen to begin and stopListen to unregister;
 * lastPath and startListenTime are shared by both observers.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store while listening: a new image whose path names a screenshot, added
 * after startListen, is reported to the listener.
 */
public class ScreenShotListenManager {
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
    /**
     * Matched as substrings of the lower-cased file path, so "Screenshot_1.png" matches through
     * "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    private final Context context;
    /**
     * Both observers are built with this handler, so onChange and the listener callback run on the
     * main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startListenTime;
    /**
     * Path of the last reported image; repeated notifications while the same image is newest do
     * not report it again.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // Holds the application context, so the manager does not keep the caller's activity alive.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Unregisters any earlier observers first, so calling startListen twice leaves only one
        // pair registered.
        stopListen();
        startListenTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // true registers for descendant URIs too, so changes to single image rows under the table
        // also notify.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // DATE_ADDED is in seconds, so it is scaled to milliseconds; the one-second margin
            // covers the lost fraction: listening from 10,500 ms, an image added at 10.9 s is
            // stored as 10 s, and 10,000 >= 9,500 passes.
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
            if (path != null && dateAdded >= startListenTime - 1000 && !path.equals(lastPath) && isScreenShot(path)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        } catch (Exception e) {
            // Query failures, such as a SecurityException without storage permission, are printed
            // and the notification is dropped.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(uiHandler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each observer re-queries only its own table, internal or external.
            handleMediaChange(contentUri);
        }
    }

    /**
     * Implemented by the caller to receive the file path of each detected screenshot.
     */
    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
