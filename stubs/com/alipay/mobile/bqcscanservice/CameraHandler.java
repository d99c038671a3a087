// Stand-in for the mPaaS scan service's CameraHandler: opens and sets up the back camera (with the scan SDK's CameraManager2), shows its preview in the service's display and hands the frames to BQCScanService.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.taobao.ma.camera.AutoFocusManager;
import com.taobao.ma.camera.CameraManager2;

import java.util.Map;

public class CameraHandler implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraHandler";

    private final BQCScanService service;
    private CameraManager2 manager;
    private BQCScanCallback callback;
    private TextureView display;
    private SurfaceTexture boundTexture;
    private boolean frameShown;
    private long postcode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable openCamera = new Runnable() {
        @Override
        public void run() {
            openCamera();
        }
    };

    CameraHandler(BQCScanService service) {
        this.service = service;
    }

    /**
     * Sets the callback that hears about the camera from now on.
     */
    public void init(Context context, BQCScanCallback callback) {
        if (manager == null) {
            manager = new CameraManager2(context.getApplicationContext());
        }
        this.callback = callback;
    }

    /**
     * Opens the first back-facing camera and sets it up, then reports onCameraOpened and
     * onParametersSetted, or onError when there is no camera or it can't be opened. As a device's
     * camera does, it opens after the caller's current work on the main thread. Does nothing
     * while a camera is open.
     */
    public void configAndOpenCamera(Map<String, Object> extras) {
        mainHandler.removeCallbacks(openCamera);
        mainHandler.post(openCamera);
    }

    private void openCamera() {
        if (manager == null || manager.isOpen()) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = -1;
            for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                }
            }
            if (id < 0) {
                throw new RuntimeException("no back-facing camera");
            }
            Camera camera = Camera.open(id);
            manager.camera = camera;
            Point preview = manager.config.configure(camera, info.orientation);
            manager.previewWidth = preview.x;
            manager.previewHeight = preview.y;
            // The screens are portrait.
            camera.setDisplayOrientation(info.orientation);
        } catch (RuntimeException e) {
            Logger.e(TAG, "cannot open the camera", e);
            closeCamera();
            if (callback != null) {
                callback.onError(new BQCScanError());
            }
            return;
        }
        postcode++;
        if (callback != null) {
            callback.onCameraOpened();
            callback.onParametersSetted(postcode);
        }
    }

    void setDisplay(TextureView display) {
        this.display = display;
        display.setSurfaceTextureListener(this);
    }

    /**
     * Shows the preview in the display once its surface exists, and starts the preview and the
     * frames if they are not running.
     */
    public void onSurfaceViewAvailable() {
        if (manager == null || !manager.isOpen()) {
            return;
        }
        SurfaceTexture texture = display == null ? null : display.getSurfaceTexture();
        if (texture != null && texture != boundTexture) {
            manager.bindPreviewTexture(texture);
            boundTexture = texture;
        }
        if (!manager.previewing) {
            Camera camera = manager.camera;
            manager.setPreviewCallback(this);
            camera.addCallbackBuffer(new byte[manager.previewWidth * manager.previewHeight * 3 / 2]);
            camera.startPreview();
            manager.previewing = true;
            frameShown = false;
            String focusMode = camera.getParameters().getFocusMode();
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode)) {
                manager.listener = new AutoFocusManager(camera, manager.autoFocusIntervalMs);
                manager.listener.start();
            }
            if (callback != null) {
                callback.onCameraReady();
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (camera != manager.camera) {
            return;
        }
        if (!frameShown) {
            frameShown = true;
            if (callback != null) {
                callback.onPreviewFrameShow();
            }
        }
        service.onPreviewFrame(data, manager.previewWidth, manager.previewHeight);
        // The engine's result may have closed the camera.
        if (manager.camera == camera) {
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Closes the camera, or keeps it from opening.
     */
    public void closeCamera() {
        mainHandler.removeCallbacks(openCamera);
        if (manager == null || manager.camera == null) {
            return;
        }
        Camera camera = manager.camera;
        if (manager.listener != null) {
            manager.listener.stop();
            manager.listener = null;
        }
        camera.setPreviewCallbackWithBuffer(null);
        camera.stopPreview();
        camera.release();
        manager.camera = null;
        manager.previewing = false;
        manager.torchEnabled = false;
        boundTexture = null;
    }

    /**
     * Ends camera session postcode (from onParametersSetted): closes its camera and forgets the
     * callback. Another session's code does nothing.
     */
    public void release(long postcode) {
        if (postcode == this.postcode) {
            closeCamera();
            callback = null;
        }
    }

    Camera getCamera() {
        return manager == null ? null : manager.camera;
    }

    boolean isTorchOn() {
        return manager != null && manager.torchEnabled;
    }

    void setTorch(boolean on) {
        if (manager != null && manager.camera != null) {
            manager.config.setTorch(manager.camera, on);
            manager.torchEnabled = on;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (callback != null) {
            callback.onSurfaceAvaliable();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
