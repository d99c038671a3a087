/*
 * Copies an asset on a new background thread and reports the result through a Handler, so the
 * listener runs on that Handler's thread. copy starts the worker, which calls FileUtil.copyAsset
 * and then posts either success or failure. Without a Handler, no result is delivered.
 */
package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset;

import android.content.Context;
import android.os.Handler;

import com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.IOException;

public class CopyAssetThreadImpl implements CopyAsset {
    Handler uiThread;
    /**
     * Starts as a do-nothing listener so callbacks need no null check; only the three-argument
     * constructor replaces it, and only with a non-null listener.
     */
    CopyAsset.Listener listener = new NullListener();

    public CopyAssetThreadImpl(Context context, Handler uiThread) {
        this.context = context;
        this.uiThread = uiThread;
    }

    public CopyAssetThreadImpl(Context context, Handler uiThread, Listener listener) {
        this.context = context;
        this.uiThread = uiThread;
        if (listener != null )
            this.listener = listener;
    }

    Context context;

    @Override
    public void copy(final String filename, final String destinationPath) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.copyAsset(context, filename, destinationPath);
                    // Reached only when the copy threw no IOException; the destination path passed
                    // in is reported back as the new file's path.
                    notifySuccess(filename, destinationPath);
                } catch (IOException e) {
                    // Only IOException is caught, so other exceptions end the thread without any
                    // callback.
                    notifyError(e);
                }
            }
        });
        // Each call starts its own thread, so several copies run with no ordering between them.
        t.start();
    }

    private void notifySuccess(final String filename, final String destinationPath) {
        // With a null Handler, the result is dropped silently.
        if (uiThread == null) return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.success(filename, destinationPath);
            }
        });
    }

    private void notifyError(final IOException e) {
        if (uiThread == null) return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.failure(e);
            }
        });
    }

    protected class NullListener implements Listener {
        @Override
        public void success(String filename, String newFileAbsolutePath) {
            //NOP
        }

        @Override
        public void failure(Exception e) {
            //NOP
        }
    }
}
