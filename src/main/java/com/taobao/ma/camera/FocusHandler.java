/*
 * Handler bound to the given Looper that calls runFocus on the owning AutoFocusManager for every
 * message, ignoring its contents, so each cycle it triggers runs on that looper's thread.
 */
package com.taobao.ma.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

final class FocusHandler extends Handler {
    final AutoFocusManager owner;

    FocusHandler(AutoFocusManager autoFocusManager, Looper looper) {
        super(looper);
        this.owner = autoFocusManager;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public final void handleMessage(Message message) {
        this.owner.runFocus();
    }
}
