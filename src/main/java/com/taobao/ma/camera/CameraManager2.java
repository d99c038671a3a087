/*
 * Holds a Camera reference and a set of public preview-state fields, and builds a CameraConfig
 * from the given Context. It passes a preview texture or a frame callback to the camera only when
 * one is set. Both forwarding methods catch their failures and log them instead of throwing, so
 * callers get no signal that setup failed.
 */
package com.taobao.ma.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.bqcscanservice.behavior.BehaviorBury;

import java.io.IOException;

/**
 * This object wraps the Camera service object and holds the state used for preview.
 */
public final class CameraManager2 {

    public final CameraConfig config;
    public boolean previewing;
    public boolean torchEnabled;
    public int frameCount;
    public Rect framingRect;
    public Rect previewRect;
    public Camera camera;
    /**
     * Declared volatile so a write on one thread is seen by reads on other threads without
     * locking.
     */
    public volatile boolean stopped;
    public int previewWidth;
    public int previewHeight;
    public final Context context;
    public AutoFocusManager listener;

    public int requestedCameraId = -1;

    public long openTimestamp = 0;

    public long autoFocusIntervalMs = 2 * 1000;

    private final float focusThreshold = 0.5f;

    /**
     * Preconditions: a camera must be set;
     * 
     * @param sfTexture
     */
    public final void bindPreviewTexture(SurfaceTexture sfTexture) {
        // With no camera set, the texture is silently ignored. An IOException is logged and
        // recorded through BehaviorBury, not rethrown.
        if (camera != null) {
            try{
                Logger.e("CameraManager", "setPreviewTexture : " + sfTexture);
                camera.setPreviewTexture(sfTexture);
            }catch (IOException e){
                Logger.e("CameraManager", "setPreviewTexture exception: ", e);
                BehaviorBury.recordCameraSetPreviewFailed(e.getMessage());
            }
        }
    }

    public final boolean isOpen() {
        return camera != null;
    }

    public CameraManager2(Context context) {
        this.context = context;
        config = new CameraConfig(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Registers the callback that receives preview frames through the added buffers.
     */
    public final void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        // Reads the field once, so the null check and the call use the same reference.
        Camera camera = this.camera;
        if (camera != null) {
            try {
                // With the buffer variant, frames are delivered only into buffers queued by
                // addCallbackBuffer; when none are queued, frames are dropped.
                camera.setPreviewCallbackWithBuffer(previewCallback);
            } catch (Exception e) {
                Logger.e("CameraManager", e.getMessage(), e);
            }
        }
    }

}
