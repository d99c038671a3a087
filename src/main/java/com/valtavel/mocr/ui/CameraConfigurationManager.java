package com.valtavel.mocr.ui;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.valtavel.mocr.util.Actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses the camera's preview size, picture size, preview format and focus mode from the
 * settings CameraManager passes on, and writes them to the camera. Sizes are compared without
 * regard to orientation: 1200x1600 meets a minimum of 1600x1200.
 */
class CameraConfigurationManager {
    private static final List<String> FOCUS_FALLBACK = Arrays.asList(Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_MACRO);

    private int previewFormat = ImageFormat.NV21;
    private Point minPreviewSize;
    private Point minPictureSize;
    private Point preferredPreviewSize;
    private Point preferredPictureSize;
    private Point forcePreviewSize;
    private boolean derivePreviewFromPicture;
    private boolean videoCapture;
    private String preferredFocusMode;
    private Actions.Action1<Camera> callbackInitCamera;
    private boolean initialized;

    private Point previewSize;
    private Point pictureSize;
    private String focusMode;

    CameraConfigurationManager(Context context) {
    }

    /**
     * Called once the camera shows its preview: from then on every applyConfiguration also tells
     * the callback set by setCallbackInitCamera.
     */
    void initializeConfiguration(Camera camera, SurfaceHolder holder) {
        initialized = true;
        choose(camera.getParameters());
    }

    /**
     * Writes the current choice to the camera; a camera that failed to open (null) is skipped.
     */
    void applyConfiguration(Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        choose(parameters);
        parameters.setPreviewSize(previewSize.x, previewSize.y);
        parameters.setPictureSize(pictureSize.x, pictureSize.y);
        List<Integer> formats = parameters.getSupportedPreviewFormats();
        if (formats == null || formats.contains(previewFormat)) {
            parameters.setPreviewFormat(previewFormat);
        } else {
            previewFormat = parameters.getPreviewFormat();
        }
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }
        parameters.setRecordingHint(videoCapture);
        camera.setParameters(parameters);
        if (initialized && callbackInitCamera != null) {
            callbackInitCamera.call(camera);
        }
    }

    private void choose(Camera.Parameters parameters) {
        pictureSize = pick(getSupportedPictureSizes(parameters), preferredPictureSize, null, minPictureSize != null,
                parameters.getPictureSize());
        if (forcePreviewSize != null) {
            previewSize = forcePreviewSize;
        } else {
            previewSize = pick(getSupportedPreviewSizes(parameters), preferredPreviewSize,
                    derivePreviewFromPicture ? pictureSize : null, minPreviewSize != null, parameters.getPreviewSize());
        }
        List<String> modes = parameters.getSupportedFocusModes();
        focusMode = null;
        if (modes != null) {
            if (preferredFocusMode != null && modes.contains(preferredFocusMode)) {
                focusMode = preferredFocusMode;
            } else {
                for (String mode : FOCUS_FALLBACK) {
                    if (modes.contains(mode)) {
                        focusMode = mode;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The size nearest in area to the preferred one; else the one nearest in shape to aspectOf;
     * else the smallest when a minimum was set, the largest when not. current when the camera lists
     * no sizes.
     */
    private static Point pick(List<Camera.Size> sizes, Point preferred, Point aspectOf, boolean hasMin,
                              Camera.Size current) {
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double area = (double) size.width * size.height;
            double score;
            if (preferred != null) {
                score = Math.abs(area - (double) preferred.x * preferred.y);
            } else if (aspectOf != null) {
                score = Math.abs(ratio(size.width, size.height) - ratio(aspectOf.x, aspectOf.y));
            } else {
                score = hasMin ? area : -area;
            }
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        if (best == null) {
            best = current;
        }
        return new Point(best.width, best.height);
    }

    private static double ratio(int w, int h) {
        return (double) Math.max(w, h) / Math.min(w, h);
    }

    private static List<Camera.Size> atLeast(List<Camera.Size> sizes, Point min) {
        if (sizes == null) {
            return new ArrayList<Camera.Size>();
        }
        if (min == null) {
            return sizes;
        }
        List<Camera.Size> allowed = new ArrayList<Camera.Size>();
        for (Camera.Size size : sizes) {
            if (Math.max(size.width, size.height) >= Math.max(min.x, min.y)
                    && Math.min(size.width, size.height) >= Math.min(min.x, min.y)) {
                allowed.add(size);
            }
        }
        // A camera that offers nothing large enough keeps all its sizes.
        return allowed.isEmpty() ? sizes : allowed;
    }

    /**
     * The camera's preview sizes that meet the minimum preview size.
     */
    List<Camera.Size> getSupportedPreviewSizes(Camera.Parameters parameters) {
        return atLeast(parameters.getSupportedPreviewSizes(), minPreviewSize);
    }

    List<Camera.Size> getSupportedPictureSizes(Camera.Parameters parameters) {
        return atLeast(parameters.getSupportedPictureSizes(), minPictureSize);
    }

    Camera.Size getDefaultPreviewSize(Camera.Parameters parameters) {
        return parameters.getPreviewSize();
    }

    Camera.Size getDefaultPictureSize(Camera.Parameters parameters) {
        return parameters.getPictureSize();
    }

    /**
     * The chosen preview size; null until the first applyConfiguration or initializeConfiguration.
     */
    Point getPreviewSize() {
        return previewSize;
    }

    Point getPictureSize() {
        return pictureSize;
    }

    int getPreviewFormat() {
        return previewFormat;
    }

    void setPreviewFormat(int previewFormat) {
        this.previewFormat = previewFormat;
    }

    /**
     * The focus mode in use: the preferred one when the camera has it, else auto, continuous
     * picture or macro, in that order; null for a fixed-focus camera.
     */
    String getFocusMode() {
        return focusMode;
    }

    String getPreferredFocusMode() {
        return preferredFocusMode;
    }

    void setPreferredFocusMode(String preferredFocusMode) {
        this.preferredFocusMode = preferredFocusMode;
    }

    void setMinPreviewSize(int x, int y) {
        minPreviewSize = new Point(x, y);
    }

    void setMinPictureSize(int x, int y) {
        minPictureSize = new Point(x, y);
    }

    void setPreferredPreviewSize(Point size) {
        preferredPreviewSize = size;
    }

    void setPreferredPreviewSize(int x, int y) {
        preferredPreviewSize = new Point(x, y);
    }

    void setPreferredPictureSize(Point size) {
        preferredPictureSize = size;
    }

    void setPreferredPictureSize(int x, int y) {
        preferredPictureSize = new Point(x, y);
    }

    /**
     * A forced preview size is used as given, whether or not the camera lists it; null lifts it.
     */
    void setForcePreviewSize(Point forcePreviewSize) {
        this.forcePreviewSize = forcePreviewSize;
    }

    Point getForcePreviewSize() {
        return forcePreviewSize;
    }

    /**
     * With true, the preview takes the shape of the chosen picture size.
     */
    void setDerivePreviewFromPicture(boolean derivePreviewFromPicture) {
        this.derivePreviewFromPicture = derivePreviewFromPicture;
    }

    void setIsVideoCapture(boolean videoCapture) {
        this.videoCapture = videoCapture;
    }

    void setCallbackInitCamera(Actions.Action1<Camera> callbackInitCamera) {
        this.callbackInitCamera = callbackInitCamera;
    }
}
