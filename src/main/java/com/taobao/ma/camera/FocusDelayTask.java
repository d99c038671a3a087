/*
 * Background task that sleeps for the owner's delay and then asks the AutoFocusManager to run
 * another focus cycle, without checking any focusing state first.
 */
package com.taobao.ma.camera;

import android.os.AsyncTask;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

final class FocusDelayTask extends AsyncTask<Object, Object, Object> {
    final AutoFocusManager owner;

    private FocusDelayTask(AutoFocusManager autoFocusManager) {
        super();
        this.owner = autoFocusManager;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    FocusDelayTask(AutoFocusManager autoFocusManager, byte b) {
        this(autoFocusManager);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            Thread.sleep(this.owner.delay);
        } catch (InterruptedException e) {
        }
        this.owner.runFocus();
        return null;
    }
}
