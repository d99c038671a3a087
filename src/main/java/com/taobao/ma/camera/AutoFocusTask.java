/*
 * Background task that waits the owner's delay and then checks whether a focus attempt is still
 * marked as in progress. If so, it cancels the attempt, clears the focusing flag and the stored
 * timeout task on the shared AutoFocusManager, and starts a new cycle. This makes it a timeout for
 * an autofocus cycle that never reported completion.
 */
package com.taobao.ma.camera;

import android.os.AsyncTask;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;

final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
    final AutoFocusManager owner;

    private AutoFocusTask(AutoFocusManager autoFocusManager) {
        super();
        this.owner = autoFocusManager;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    AutoFocusTask(AutoFocusManager autoFocusManager, byte b) {
        this(autoFocusManager);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            // An interrupt is only logged, and execution still falls through to the focusing check
            // below.
            Thread.sleep(this.owner.delay);
        } catch (InterruptedException iex) {
            Logger.e("AutoFocusManager", "InterruptedException");
        }
        if (this.owner.focusing) {
            try {
                this.owner.camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Logger.e("AutoFocusManager", "exception while cancel autofocus ", e);
            }
            AutoFocusManager.clearFocusing(this.owner);
            AutoFocusManager.clearTimeoutTask(this.owner);
            this.owner.runFocus();
        }
        return null;
    }
}
