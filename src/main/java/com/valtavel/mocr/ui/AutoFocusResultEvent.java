package com.valtavel.mocr.ui;

import android.hardware.Camera;

import java.util.EventObject;

/**
 * The outcome of one auto-focus run; the source is the camera that focused.
 */
public class AutoFocusResultEvent extends EventObject {
    private final boolean success;

    public AutoFocusResultEvent(Camera camera, boolean success) {
        super(camera);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
