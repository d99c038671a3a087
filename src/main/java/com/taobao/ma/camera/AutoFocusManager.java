package com.taobao.ma.camera;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * Keeps a camera in auto or macro focus mode focused: it focuses again delay ms after each focus
 * ends, and an AutoFocusTask restarts a focus that has not ended after delay ms. FocusHandler runs
 * the next focus on the main thread.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = "AutoFocusManager";

    final Camera camera;
    final long delay;
    volatile boolean focusing;
    private boolean stopped = true;
    private AsyncTask<Object, Object, Object> timeoutTask;
    private final FocusHandler handler;

    public AutoFocusManager(Camera camera, long delay) {
        this.camera = camera;
        this.delay = delay;
        handler = new FocusHandler(this, Looper.getMainLooper());
    }

    // Called by AutoFocusTask after it has cancelled a focus that did not end in time.
    static void clearFocusing(AutoFocusManager manager) {
        manager.focusing = false;
    }

    static void clearTimeoutTask(AutoFocusManager manager) {
        synchronized (manager) {
            manager.timeoutTask = null;
        }
    }

    public synchronized void start() {
        stopped = false;
        runFocus();
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
            timeoutTask = null;
        }
        if (focusing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Logger.e(TAG, "exception while cancel autofocus ", e);
            }
            focusing = false;
        }
    }

    synchronized void runFocus() {
        if (stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            focusing = true;
            if (timeoutTask == null) {
                timeoutTask = new AutoFocusTask(this, (byte) 0);
                timeoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "exception while autofocus ", e);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
            timeoutTask = null;
        }
        if (!stopped) {
            handler.sendEmptyMessageDelayed(0, delay);
        }
    }
}
