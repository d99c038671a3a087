package com.taobao.ma.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.taobao.ma.camera.config.CameraConfiguration;

/**
 * Sets up an opened camera for scanning with CameraConfiguration's rules, and switches its torch.
 */
public final class CameraConfig {
    private final Context context;

    public CameraConfig(Context context) {
        this.context = context;
    }

    /**
     * Picks the preview size nearest the screen's shape, a picture size, a 20-30 fps range and the
     * focus mode; returns the preview size.
     */
    public Point configure(Camera camera, int sensorOrientation) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point preview = CameraConfiguration.findBestPreviewSize(parameters,
                new Point(metrics.widthPixels, metrics.heightPixels));
        parameters.setPreviewSize(preview.x, preview.y);
        Point picture = CameraConfiguration.findBestPictureSize(parameters, sensorOrientation);
        parameters.setPictureSize(picture.x, picture.y);
        CameraConfiguration.applyPreviewFpsRange(parameters);
        CameraConfiguration.applyFocusMode(parameters, false, false);
        camera.setParameters(parameters);
        return preview;
    }

    public void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        CameraConfiguration.applyFlashMode(parameters, on);
        camera.setParameters(parameters);
    }
}
