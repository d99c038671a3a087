/*
 * Keeps the single shared camera for the capture screen. Each method that touches the camera runs
 * under the instance lock, so opening, closing, focusing and flash changes cannot interleave.
 * Every operation except opening does nothing while no camera is held.
 */
package dalravex.idcard;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The capture screen's camera; one for the process.
 */
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private Camera camera;

    public static CameraManager get() {
        return INSTANCE;
    }

    synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second open while a camera is held keeps the existing one instead of opening the
        // device twice.
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
    }

    synchronized void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets the next openDriver open a fresh camera.
            camera = null;
        }
    }

    synchronized void requestAutoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    public void enableFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void disableFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private synchronized void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
