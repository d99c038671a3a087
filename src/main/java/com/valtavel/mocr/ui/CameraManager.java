/*
 * Wraps the legacy android.hardware.Camera API for a capture screen. It opens a camera on a
 * dedicated handler thread, attaches the preview to a SurfaceHolder with rotation and focus mode
 * derived from the display rotation, and streams preview frames through one reusable buffer to an
 * optional raw-data delegate. Capture runs as a small state machine over _takingPhoto,
 * _photoRequested, _isFocusing and _isFocused, changed under _photoLock: requestPhoto or
 * takePicture marks intent, the autofocus callback or a direct call reaches innerTakePhoto, and
 * the JPEG is rotated into a Bitmap and posted to the caller's Handler. The constructor opens the
 * camera, openDriver attaches and configures the surface, startPreview begins frames, and
 * closeDriver releases the camera and the shared permit.
 */
package com.valtavel.mocr.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.valtavel.mocr.util.Actions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public class CameraManager {
    /**
     * Selects the focus strategy in setPreviewDisplayInner: BANKCARD gets continuous-picture focus
     * whenever the camera supports it, while IMAGE falls back to plain auto focus except on the
     * model named by motoGmodel.
     */
    public enum CaptureViewType {
        BANKCARD,
        IMAGE,
    }

    private static final String TAG = CameraManager.class.getSimpleName();
    /**
     * Milliseconds the watchdog in CameraHandlerThread lets an autofocus run last before it clears
     * _isFocusing and starts focusing again.
     */
    private static final long FOCUS_TIMEOUT = 5000L;

    /**
     * Compared case-insensitively with Build.MODEL to pick continuous-picture focus for any
     * capture type and to cancel focus after each shot.
     */
    public static final String motoGmodel = "XT1032";

    /**
     * Owns the looper that camera open and setup work runs on; it is null after closeDriver until
     * openDriver builds a new one.
     */
    private CameraHandlerThread cameraThread = null;

    /**
     * Focus modes that let _canFocus become true; static and filled by the constructor, so every
     * instance shares it.
     */
    private static final List<String> AutoFocusModes = new ArrayList<String>();

    /**
     * One permit shared by all instances, so only one CameraManager holds the device at a time:
     * openCameraInner acquires it, blocking while another instance still holds it, and
     * closeDriverInner or a failed open gives it back.
     */
    private static final Semaphore cameraLock = new Semaphore(1);
    /**
     * Static, read and written while synchronized on the cameraLock object's monitor, which is
     * separate from the semaphore's permit count.
     */
    private static boolean _isCameraOpened = false;

    /**
     * The preview callback.
     */
    private CameraPreviewCallbackInline _previewCallback = new CameraPreviewCallbackInline();

    /**
     * Set by setPreviewDisplayInner, where only a portrait app at ROTATION_0 or ROTATION_180
     * yields ORIENTATION_PORTRAIT.
     */
    private int _naturalOrientation;
    private boolean _allowFrontCamera = true;
    private boolean _continuousPictureSupported = false;
    private OrientationEventListener _orientationEventListener;
    /**
     * When true, getPreviewSizeForBound swaps the preview width and height to match the screen.
     */
    private boolean _isPortrait;
    private boolean _isUsingVideo = false;
    /**
     * Passed to Camera.Area, so it lives in that API's -1000..1000 sensor coordinate space; null
     * makes startAutoFocus clear the focus and metering areas.
     */
    private Rect _rectFocusArea = null;

    private Camera.ErrorCallback _errorCallback;

    /**
     * The camera instance
     */
    private Camera _camera;
    private SurfaceHolder _previewHolder;
    private CameraConfigurationManager _configManager;
    /**
     * After setup this holds the signed difference between camera mount and display rotation, used
     * by RotateImage, not the value given to setDisplayOrientation.
     */
    private int _rotation = 0;
    /**
     * True between startPreview and stopPreview; focus and capture are refused while it is false.
     */
    private boolean _previewing;
    /**
     * True when the applied focus mode is in AutoFocusModes; when false, startAutoFocus only marks
     * the image focused and requestPhoto shoots at once.
     */
    private boolean _canFocus;

    /**
     * With _photoHandler, the target of the next rotated photo: _rotateCallback sends a Message
     * whose what is this value and whose obj is the Bitmap, then clears both fields.
     */
    private volatile int _photoMessage;
    private volatile Handler _photoHandler;
    /**
     * Set while a capture is wanted; the autofocus callbacks check it to shoot instead of
     * notifying listeners, and the picture callback clears it.
     */
    private volatile boolean _takingPhoto;
    /**
     * Set only between camera.takePicture and its callback, so a second takePicture is not issued
     * while one is in flight.
     */
    private volatile boolean _photoRequested;
    /**
     * Monitor for the frame-callback state and the capture and focus flags; the camera callbacks
     * take it too.
     */
    private final Object _photoLock;

    /**
     * JPEG callback of the capture in flight; each innerTakePhoto call that reaches takePicture
     * replaces it.
     */
    private Camera.PictureCallback _cb;
    private Camera.PictureCallback _rotateCallback;
    private int _appOrientation;

    private Context _context;

    private Flash _flash;
    private Camera.AutoFocusCallback _focusCallback;
    private List<AutoFocusResultListener> _focusListeners;
    private volatile boolean _isFocused;
    private volatile boolean _isFocusing;
    /**
     * Set after a successful cancelAutoFocus so repeated cancels are skipped; startAutoFocus and
     * the pre-ICS takePicture path clear it.
     */
    private volatile boolean _isFocusReset;

    private PreviewProcessRawDataDelegate processRawDataDelegate;

    /**
     * Runs camera open and setup on its own looper. Callers hold this object's monitor and block
     * in wait() until the posted job calls notifyCameraOpened, which turns these posts into
     * synchronous calls.
     */
    private class CameraHandlerThread extends HandlerThread {
        private Handler handler = null;
        private long timeout;
        private boolean wasFocusing = false;

        public CameraHandlerThread() {
            super("CameraHandlerThread");
            start();
            // The looper only exists once the thread has started, so the Handler is built after
            // start().
            handler = new Handler(getLooper());
        }

        /**
         * Wakes the caller blocked in openCamera or setPreviewDisplay; the posted jobs reach it
         * from finally, so the caller is released even when opening fails.
         */
        synchronized void notifyCameraOpened() {
            notify();
        }

        private void openCamera() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG, "openCamera()");
                        openCameraInner();
                    } catch (CameraException e) {
                        Log.e(TAG, "CameraException: Failed to open camera driver");
                    } catch (final RuntimeException ex) {
                        Log.e(TAG, "RuntimeException: Failed to open camera driver");
                        // Send an exception to the main thread which will throw it so the exception handler can handle it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                throw ex;
                            }
                        });
                    } finally {
                        notifyCameraOpened();
                    }
                }
            });

            // Synchronious, wait for camera to open
            try {
                // wait() needs this object's monitor, which is why the constructor calls
                // openCamera inside synchronized (cameraThread). The posted job cannot notify
                // before this wait starts, because notifyCameraOpened is synchronized on the same
                // monitor, which wait() is the first to release.
                wait();
            } catch (InterruptedException e) {
                Log.w(TAG, "Wait was interrupted");
            }
        }

        private void setPreviewDisplay(final SurfaceHolder holder, final int rotation, final CaptureViewType captureViewType) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        setPreviewDisplayInner(holder, rotation, captureViewType);
                    } catch (CameraException e) {
                        // Setup failure is only logged; the waiting caller returns as if setup had
                        // succeeded.
                        Log.e(TAG, "Failed to set preview display");
                    } finally {
                        notifyCameraOpened();
                    }
                    notifyCameraOpened();
                }
            });

            /* Watchdog that restarts auto-focus when it does not finish in time.
                 */
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (_isFocusing && !wasFocusing) {
                        timeout = System.currentTimeMillis() + FOCUS_TIMEOUT;
                        wasFocusing = true;
                    } else if (!_isFocusing) {
                        wasFocusing = false;
                    } else if (_isFocusing && wasFocusing) {
                        if (System.currentTimeMillis() > timeout) {
                            _isFocusing = false;
                            Log.e(TAG, "FOCUS WATCHDOG RESET!");
                            // startAutoFocus may still return without focusing, for example while
                            // a photo is being taken or preview is stopped.
                            CameraManager.this.startAutoFocus();
                        }
                    }
                    handler.postDelayed(this, 100);
                }
            });

            // Synchronious, wait for camera to open
            try {
                wait();
            } catch (InterruptedException e) {
                Log.w(TAG, "Wait was interrupted");
            }
        }
    }

    /**
     * Delivers preview frames to processRawDataDelegate with a single buffer: the camera fills
     * frameBuffer, onPreviewFrame hands it on, then gives it back with addCallbackBuffer. Until it
     * is returned, the camera has no buffer to fill, so no further frame arrives.
     */
    private class CameraPreviewCallbackInline implements Camera.PreviewCallback {
        private boolean active = false;
        private byte[] frameBuffer;
        private int previewWidth;
        private int previewHeight;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Log.i("IdCard", "======onPreviewFrame");
            // Frames that arrive after stop() are dropped here without returning the buffer.
            synchronized (_photoLock) {
                if (!active) {
                    return;
                }
            }

            Point cameraResolution = _configManager.getPreviewSize();
            int previewFormat = _configManager.getPreviewFormat();

            if (processRawDataDelegate != null) {
                // The delegate runs outside the lock, and data is the shared frame buffer that is
                // handed back to the camera right after, so a delegate that keeps the bytes must
                // copy them.
                processRawDataDelegate.Process(data, previewFormat, cameraResolution.x, cameraResolution.y);
            }

            synchronized (_photoLock) {
                // Checked again because stop() may have run while the delegate was working.
                if (active) {
                    _camera.addCallbackBuffer(frameBuffer);
                }
            }
        }

        /**
         * Reallocates the buffer only when the preview size changed, then registers the buffered
         * callback and queues the buffer.
         */
        public void start() {
            synchronized (_photoLock) {
                if (!active) {
                    Point previewSize = _configManager.getPreviewSize();

                    if (previewSize.x != previewWidth || previewSize.y != previewHeight) {
                        frameBuffer = null;
                        previewWidth = previewSize.x;
                        previewHeight = previewSize.y;
                    }
                    if (frameBuffer == null) {
                        // Two bytes per pixel plus 10% headroom, more than NV21's 1.5 bytes per
                        // pixel; for 640x480 this is 640*480*2*110/100 = 675840 bytes.
                        frameBuffer = new byte[previewWidth * previewHeight * 2 * 110 / 100];

                        Log.i("preview resolution", previewWidth + "x" + previewHeight);
                    }
                    _camera.setPreviewCallbackWithBuffer(this);
                    _camera.addCallbackBuffer(frameBuffer);
                    active = true;
                }
            }
        }

        /**
         * Detaches both callback kinds and drops the buffer, so the next start() allocates a new
         * one.
         */
        public void stop() {
            synchronized (_photoLock) {
                _camera.setPreviewCallbackWithBuffer(null);
                _camera.setPreviewCallback(null);

                if (frameBuffer != null) {
                    frameBuffer = null;
                }
                active = false;
            }
        }

        /**
         * Used after size changes so the buffer matches the new preview size; it does nothing when
         * frames were not being delivered.
         */
        public void restartIfActive() {
            synchronized (_photoLock) {
                if (active) {
                    stop();
                    start();
                }
            }
        }
    }

    /**
     * Opens the camera synchronously on the camera thread before returning; the surface is only
     * attached by openDriver, and holder is kept as the fallback when openDriver receives null.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public CameraManager(Context context, SurfaceHolder holder) {
        _photoLock = new Object();

        // These run on every construction, so the static list gains repeated entries across
        // instances; the contains() check that uses it gives the same answer either way.
        AutoFocusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
        AutoFocusModes.add(Camera.Parameters.FOCUS_MODE_MACRO);
        AutoFocusModes.add(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        _context = context;
        // Orientation of the app configuration at construction time; setPreviewDisplayInner
        // combines it with the display rotation.
        _appOrientation = _context.getResources().getConfiguration().orientation;

        _flash = Flash.AUTO;
        _focusListeners = new CopyOnWriteArrayList<>();
        _configManager = new CameraConfigurationManager(context);

        _previewHolder = holder;

        // Shared autofocus result handler. Any focus mode other than FOCUS_MODE_AUTO forces
        // success to true. A pending capture is completed through innerTakePhoto with
        // _rotateCallback; otherwise each registered listener gets the result. While takePicture
        // is in flight the result is only logged.
        _focusCallback = new Camera.AutoFocusCallback() {

            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                synchronized (_photoLock) {
                    Log.d(TAG, "Focused: " + success);

                    if (_photoRequested) {
                        Log.d(TAG, "Unexpected auto-focus callback");
                    } else {
                        if (_configManager != null) {
                            String fm = _configManager.getFocusMode();
                            if (fm != null) {
                                if (!fm.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_AUTO)) {
                                    success = true;
                                }
                            }
                        }
                        _isFocused = success;
                        _isFocusing = false;

                        if (_takingPhoto) {
                            innerTakePhoto(null, null, _rotateCallback);
                        } else {
                            for (AutoFocusResultListener listener : _focusListeners) {
                                listener.onAutoFocus(new AutoFocusResultEvent(camera, success));
                            }
                        }
                    }
                }
            }
        };

        // Server death is thrown as fatal. Any other error clears _photoRequested and retries the
        // capture, which innerTakePhoto drops unless preview is running and _takingPhoto is still
        // set.
        _errorCallback = new Camera.ErrorCallback() {

            @Override
            public void onError(int error, Camera camera) {
                Log.e(TAG, "Camera Error: " + error);

                if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
                    throw new RuntimeException("Camera Error: " + error);
                }

                synchronized (_photoLock) {
                    _photoRequested = false;
                    innerTakePhoto(null, null, _rotateCallback);
                }
            }
        };

        // Last stage of requestPhoto: it decodes and rotates the JPEG, posts it to the stored
        // Handler, then clears the target. It needs _photoHandler set, as requestPhoto does.
        _rotateCallback = new Camera.PictureCallback() {
            // Handle a taken picture.
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Message mess = _photoHandler.obtainMessage();
                mess.what = _photoMessage;

                Bitmap bm = RotateImage(data);

                mess.obj = bm;
                mess.sendToTarget();
                _photoHandler = null;
                _photoMessage = 0;
            }
        };
        cameraThread = new CameraHandlerThread();

        _orientationEventListener = new OrientationEventListener(_context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                Log.d("onOrientationChanged", "onOrientationChanged orientation=" + orientation);
            }
        };

        // Synchronious call to open camera.
        synchronized (cameraThread) {
            cameraThread.openCamera();
        }
    }

    public void setCallbackInitCamera(Actions.Action1<Camera> action) {
        this._configManager.setCallbackInitCamera(action);
    }

    /**
     * Synchronizes on the semaphore object only for its monitor; the permit count is not touched.
     */
    boolean getIsCameraOpened() {
        synchronized (cameraLock) {
            return _isCameraOpened;
        }
    }

    private void setIsCameraOpened(boolean isCameraOpened) {
        synchronized (cameraLock) {
            _isCameraOpened = isCameraOpened;
        }
    }

    /**
     * Forwards only real changes to the configuration manager.
     */
    public void setUseVideo(boolean value) {
        if (value != _isUsingVideo) {
            _isUsingVideo = value;
            _configManager.setIsVideoCapture(value);
        }
    }

    public boolean getUseVideo() {
        return _isUsingVideo;
    }

    public void setPreviewFormat(int previewFormat) {
        if (previewFormat != _configManager.getPreviewFormat()) {
            _configManager.setPreviewFormat(previewFormat);
        }
    }

    public void setMinPreviewSize(int x, int y) {
        _configManager.setMinPreviewSize(x, y);
        // Restarted so the frame buffer is resized to whatever preview size the new minimum
        // produces.
        _previewCallback.restartIfActive();
    }

    public void setMinPictureSize(int x, int y) {
        _configManager.setMinPictureSize(x, y);
    }

    List<Camera.Size> getAllowedPreviewSizes() {
        // Requires an open camera, since it reads the live parameters.
        return _configManager.getSupportedPreviewSizes(_camera.getParameters());
    }

    public void setPreferredPreviewSize(Point point) {
        if (point == null) {
            _configManager.setPreferredPreviewSize((Point) null);
        } else {
            setPreferredPreviewSize(point.x, point.y);
        }
    }

    /**
     * Treats w x h and h x w as the same size: 1280x720 after 720x1280 returns early. Otherwise
     * preview is stopped around applyConfiguration, because the camera API requires preview to be
     * stopped before the preview size changes, and restarted only if it was running.
     */
    public void setPreferredPreviewSize(int w, int h) {
        // Nothing to do if the size (in either orientation) is unchanged
        Point old = _configManager.getPreviewSize();
        if (old != null) {
            if ((old.x == w && old.y == h) || (old.x == h && old.y == w)) {
                return;
            }
        }

        boolean previewing = _previewing;
        if (previewing) {
            stopPreview();
        }

        _configManager.setPreferredPreviewSize(w, h);
        _configManager.applyConfiguration(_camera);

        if (previewing) {
            startPreview();
        }
    }

    public Camera.Size getDefaultPictureSize() {
        return _configManager.getDefaultPictureSize(_camera.getParameters());
    }

    public Camera.Size getDefaultPreviewSize(){
        return _configManager.getDefaultPreviewSize(_camera.getParameters());
    }

    List<Camera.Size> getAllowedPictureSizes() {
        return _configManager.getSupportedPictureSizes(_camera.getParameters());
    }

    public void setPreferredPictureSize(Point point) {
        if (point == null) {
            _configManager.setPreferredPictureSize((Point) null);
        } else {
            setPreferredPictureSize(point.x, point.y);
        }
    }

    public void setPreferredPictureSize(int w, int h) {
        // Nothing to do if the size (in either orientation) is unchanged
        Point old = _configManager.getPictureSize();
        if (old != null) {
            if ((old.x == w && old.y == h) || (old.x == h && old.y == w)) {
                return;
            }
        }

        // Picture size changes pause only frame delivery, not the camera preview; start() then
        // reallocates the buffer if the preview size moved as well.
        boolean prev = _previewCallback.active;
        if (prev) {
            _previewCallback.stop();
        }

        _configManager.setPreferredPictureSize(w, h);
        _configManager.applyConfiguration(_camera);

        if (prev) {
            _previewCallback.start();
        }
    }

    public void setDerivePreviewFromPicture(boolean derivePreview) {
        _configManager.setDerivePreviewFromPicture(derivePreview);
        _previewCallback.restartIfActive();
    }

    public Point getPreviewSize() {
        return _configManager.getPreviewSize();
    }

    public Point getPictureSize() {
        return _configManager.getPictureSize();
    }

    /**
     * Width over height of the configured preview; 1280x720 gives about 1.778, and no known size
     * gives 0.
     */
    public double getPreviewAspectRatio() {
        Point res = _configManager.getPreviewSize();
        return res == null ? 0 : ((double) res.x) / ((double) res.y);
    }

    public double getPictureAspectRatio() {
        Point res = _configManager.getPictureSize();
        return res == null ? 0 : ((double) res.x) / ((double) res.y);
    }

    public boolean getContinuousPictureSupported() {
        return _continuousPictureSupported;
    }

    /**
     * Scales the preview, oriented to the screen, to fit inside the bounds while keeping its
     * aspect ratio. For a 1280x720 preview in portrait (x=720, y=1280) and bounds of 1000x1000,
     * the ratios are 1.389 and 0.78125, so the minimum gives 563x1000.
     */
    public Point getPreviewSizeForBound(int actualWidth, int actualHeight) {
        Point real = _configManager.getPreviewSize();
        int x = _isPortrait ? real.y : real.x;
        int y = _isPortrait ? real.x : real.y;
        float wratio = (float) actualWidth / x;
        float yratio = (float) actualHeight / y;
        float ratio = Math.min(wratio, yratio);

        return new Point(Math.round(x * ratio), Math.round(y * ratio));
    }

    public String getFocusMode() {
        return _configManager.getFocusMode();
    }

    public Rect getFocusArea() {
        return _rectFocusArea;
    }

    public void setFocusArea(Rect area) {
        _rectFocusArea = area;
        updateFocusArea();
    }

    /**
     * Re-runs autofocus only when a run is in progress so the new area applies at once; otherwise
     * the next startAutoFocus picks it up.
     */
    private void updateFocusArea() {
        if (_isFocusing) {
            this.cancelAutoFocus();
            this.startAutoFocus();
        }
    }

    public int getRotation() {
        return _rotation;
    }

    /**
     * Attaches the surface and configures the camera, blocking until done. After closeDriver a new
     * thread is created, and setPreviewDisplayInner reopens the camera on it.
     */
    public void openDriver(SurfaceHolder holder, int rotation, CaptureViewType captureViewType) {
        if (cameraThread == null) {
            cameraThread = new CameraHandlerThread();
        }
        synchronized (cameraThread) {
            _previewHolder = holder;

            cameraThread.setPreviewDisplay(holder, rotation, captureViewType);
        }
    }

    /**
     * Releases the camera and permit on the calling thread while holding the thread's monitor,
     * then quits the looper, which also ends the focus watchdog.
     */
    public void closeDriver() {
        Log.d(TAG, "closeDriver()");

        if (cameraThread != null) {
            synchronized (cameraThread) {
                closeDriverInner();
                cameraThread.quit();
            }
            cameraThread = null;
        }
    }

    /**
     * Does nothing when this instance already has a camera. Otherwise it blocks until the shared
     * permit is free; the permit is given back on the null and exception paths shown and is
     * otherwise held until closeDriverInner.
     */
    private void openCameraInner() throws CameraException {
        if (_camera == null) {
            Log.d(TAG, "openCameraInner: Camera.open()");
                try {
                    cameraLock.acquire();
                    Log.d(TAG, "cameraLock acquired (thread=" + Thread.currentThread().getId() + ")");
                } catch (InterruptedException e) {
                    throw new RuntimeException("cameraLock acquired failure");
                }
            if (getIsCameraOpened()) {
                throw new RuntimeException("camera_already_open");
            }

            try {
                // Camera.open() returns null on devices without a back-facing camera, in which
                // case camera id 0 is tried if front cameras are allowed.
                _camera = Camera.open();
                if (_camera == null) {
                    if (_allowFrontCamera) {
                        Log.d(TAG, "openCameraInner: Camera.open(0)");
                        _camera = Camera.open(0);
                    }
                }
            } catch (RuntimeException e) {
                cameraLock.release();
                throw e;
            }
            if (_camera == null) {
                cameraLock.release();
                throw new CameraException("android.hardware.Camera _camera == null");
            }

            setIsCameraOpened(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setPreviewDisplayInner(SurfaceHolder holder, int rotation, CaptureViewType captureViewType) throws CameraException {
        openCameraInner();

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);

        //  Display rotation in degrees
        int orientation = 0;

        // Only a portrait app at ROTATION_0 or ROTATION_180 leads to a portrait natural
        // orientation; the other branches all choose landscape.
        boolean isAppPortraitOriented = _appOrientation == Configuration.ORIENTATION_PORTRAIT ? true : false;

        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                isAppPortraitOriented) {
            _naturalOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else if (
                (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                        isAppPortraitOriented) {
            _naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (
                (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                        !isAppPortraitOriented) {
            _naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (
                (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                        !isAppPortraitOriented) {
            _naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            _naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
        }

        // Converts the Surface rotation constant to degrees; other values leave orientation at 0
        // and _isPortrait unchanged.
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 0;
                _isPortrait = true;
                break;
            case Surface.ROTATION_90:
                orientation = 90;
                _isPortrait = false;
                break;
            case Surface.ROTATION_180:
                orientation = 180;
                _isPortrait = true;
                break;
            case Surface.ROTATION_270:
                orientation = 270;
                _isPortrait = false;
                break;
        }
        // This flips _isPortrait whenever the natural orientation was set to landscape. Only a portrait app at ROTATION_0
        // or ROTATION_180 keeps the value from the switch. For example, a landscape app at
        // ROTATION_0 ends with _isPortrait false.
        if (_isPortrait && _naturalOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            _isPortrait = false;
        } else {
            if (!_isPortrait && _naturalOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                _isPortrait = true;
            }
        }

        // Back camera mounted at 90 with display at ROTATION_90: (90 - 90 + 360) % 360 = 0. Front
        // camera mounted at 270 with display at 0: 270, mirrored to (360 - 270) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            _rotation = (info.orientation + orientation) % 360;
            _rotation = (360 - _rotation) % 360; // compensate the mirror
        } else { // back-facing
            _rotation = (info.orientation - orientation + 360) % 360;
        }

        _camera.setDisplayOrientation(_rotation);

        // Reused for captured images as the raw difference, which can be negative: mount 90 and
        // display 270 give -180, a rotation Matrix.postRotate accepts.
        _rotation = info.orientation - orientation;

        try {
            // A null holder reuses the one stored earlier, from the constructor or a previous
            // openDriver.
            if (holder != null) {
                _previewHolder = holder;
                _camera.setPreviewDisplay(holder);

            } else {
                _camera.setPreviewDisplay(_previewHolder);
            }
        } catch (IOException e) {
            throw new CameraException(e);
        }

        _camera.setErrorCallback(_errorCallback);

        // Initialized before the supported focus modes are read and the preferred mode is applied.
        _configManager.initializeConfiguration(_camera, holder);

        List<String> focusModes = _camera.getParameters().getSupportedFocusModes();

        Log.d(TAG, "getSupportedFocusModes:");
        for (String s : focusModes) {
            Log.d(TAG, "    " + s);
        }

        _continuousPictureSupported = focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        try {
            // Stops any autofocus left from earlier; a RuntimeException here is ignored so setup
            // continues.
            _camera.cancelAutoFocus();
        } catch (RuntimeException ex) {
            // Ignore
        }

        // Continuous-picture focus is used when supported and either the capture type is BANKCARD
        // or the model matches motoGmodel; everything else gets auto focus.
        if (_continuousPictureSupported && captureViewType == CaptureViewType.BANKCARD) {
            _configManager.setPreferredFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            if (_continuousPictureSupported && Build.MODEL.equalsIgnoreCase(motoGmodel)) {
                _configManager.setPreferredFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else {
                _configManager.setPreferredFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        Log.d(TAG, "setPreferredFocusMode to " + _configManager.getPreferredFocusMode());

        _configManager.applyConfiguration(_camera);

        // _canFocus keeps its previous value when no focus mode is reported.
        if (_configManager.getFocusMode() != null) {
            _canFocus = AutoFocusModes.contains(_configManager.getFocusMode());
        }

        // Reapplies the stored flash choice, AUTO by default, to the newly configured camera.
        setFlash(_flash);

        _previewCallback.start();
    }

    /**
     * The frame callback is detached before release so no frame touches a released camera, and the
     * shared permit is given back last.
     */
    private void closeDriverInner() {
        if (_camera != null) {
            _previewCallback.stop();
            Log.d(TAG, "closeDriverInner(): _camera.release() thread=" + Thread.currentThread().getId());
            _camera.release();
            setIsCameraOpened(false);
            _camera = null;
            cameraLock.release();
            Log.d(TAG, "cameraLock released (thread=" + Thread.currentThread().getId() + ")");
        }
    }

    public void startPreview() {
        synchronized (_photoLock) {
            if (_camera == null) {
                return;
            }

            if (_previewing) {
                return; // TODO: exception?
            }
            _camera.startPreview();
            // Re-registers the buffered callback with a fresh buffer so frames flow again after a
            // restart.
            _previewCallback.restartIfActive();
            _previewing = true;
        }
    }

    public void stopPreview() {
        synchronized (_photoLock) {
            if (_camera == null) {
                return;
            }
            if (!_previewing) {
                return; // TODO: exception?
            }
            // Frame delivery is left registered; it resumes once the next startPreview runs.
            _camera.stopPreview(); // TODO: Implement error handling.

            _previewing = false;
        }
    }

    /**
     * Calls camera.takePicture only when preview is running, a capture is wanted and none is in
     * flight. Frame delivery stops first; shutter and raw are not passed on, and only jpeg is kept
     * in _cb.
     */
    private void innerTakePhoto(Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
                                final Camera.PictureCallback jpeg) {
        synchronized (_photoLock) {
            if (!_previewing) {
                return; // TODO: exception.
            }
            if (!_takingPhoto) {
                return;
            }

            if (!_photoRequested) {
                // Will be reset in the callback...
                _photoRequested = true;
                _previewCallback.stop();
                _cb = jpeg;
                Log.d(TAG, "Taking photo");

                // The camera stops its preview to take a picture, so this callback restarts
                // preview and frame delivery after handing the data to _cb. Flags are cleared
                // first, so _cb may request a new capture.
                _camera.takePicture(null, null, new Camera.PictureCallback() {
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Log.d(TAG, "innerTakePhoto.PictureCallback.onPictureTaken(byte[" + data.length + "], " +
                            camera + ")");

                        synchronized (_photoLock) {
                            Log.d(TAG, "Photo taken");

                            _takingPhoto = false;
                            _photoRequested = false;

                            // On the Moto G, reset continuous focus after each shot
                            String fm = _configManager.getFocusMode();
                            boolean isA_Moto_G = Build.MODEL.equalsIgnoreCase(motoGmodel) ? true : false;
                            // cancelAutoFocus gets past its guard here because _takingPhoto was
                            // just cleared.
                            if (isA_Moto_G && fm != null && fm.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                cancelAutoFocus();
                            }

                            _cb.onPictureTaken(data, camera);

                            _camera.startPreview();
                            _previewCallback.start();
                        }
                    }
                });
                Log.d(TAG, "_camera.takePicture called");
            }
        }
    }

    /**
     * Decodes JPEG bytes and rotates them by _rotation degrees. With a nonzero rotation the first
     * pass builds the rotated copy and loops, and the second pass recycles the source and returns
     * the copy; with zero the decoded bitmap itself is returned.
     */
    public Bitmap RotateImage(byte[] data) {
        Bitmap bitmap = null;
        Bitmap rotatedBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = null;
        options.inPurgeable = false;
        options.inInputShareable = false;

        while (true) {
            try {
                if (rotatedBitmap == null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    Log.d(TAG, "BitmapFactory.decodeByteArray: Bitmap.Config=" + bitmap.getConfig().name());
                    if (_rotation != 0) {
                        Matrix matrix = new Matrix();

                        matrix.postRotate(_rotation);
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // Next pass releases the source bitmap
                        continue;
                    }
                    rotatedBitmap = bitmap;
                } else {
                    bitmap.recycle();

                    System.gc();
                }

                return rotatedBitmap;
            } catch (OutOfMemoryError ex) {
                Log.e(TAG, ex.toString());

                if (options.inPurgeable || options.inInputShareable) {
                    throw ex;
                } else {
                    Log.d(TAG, "OutOfMemoryError err caught in RotateImage. Retry with inPurgeable = true, inInputShareable = true");

                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }

                    if (rotatedBitmap != null) {
                        rotatedBitmap.recycle();

                        rotatedBitmap = null;
                    }
                }
            }
        }
    }

    /**
     * Stores the reply target, then shoots now if already focused or unable to focus, starts
     * focusing if idle and unfocused, and otherwise only marks intent so the running focus
     * callback shoots. Does nothing before a camera exists.
     */
    public void requestPhoto(Handler callback, int message) {
        if (_camera == null) {
            return;
        }

        synchronized (_photoLock) {
            Log.d(TAG, "Request photo");
            _photoHandler = callback;
            _photoMessage = message;

            // While focusing, the request is marked here, and the focus callback takes the shot.
            if (!_isFocusing) {
                if (!_isFocused) {
                    // Start autofocus...
                    Log.d(TAG, "Not focusing");
                    startAutoFocus();
                    _takingPhoto = true;
                    // Without focus support startAutoFocus has just set _isFocused and returned,
                    // so the photo is taken immediately.
                    if (!_canFocus) {
                        innerTakePhoto(null, null, _rotateCallback);
                    }
                } else {
                    _takingPhoto = true;
                    innerTakePhoto(null, null, _rotateCallback);
                }
            } else {
                _takingPhoto = true;
            }
        }
    }

    public boolean canFocus() {
        return _canFocus;
    }

    public Flash getFlash() {
        return _flash;
    }

    /**
     * Stores the choice and applies it if the mode is supported; any value other than AUTO or ON
     * maps to off. A camera reporting no flash modes forces the stored value to OFF, and parameter
     * errors are only logged.
     */
    public void setFlash(Flash flash) {
        _flash = flash;

        if (_camera != null) {
            try {
                Camera.Parameters params = _camera.getParameters();
                List<String> flashModes = params.getSupportedFlashModes();

                if (flashModes != null) {
                    switch (flash) {
                        case AUTO:
                            if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                _camera.setParameters(params);
                            }

                            break;
                        case ON:
                            if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                _camera.setParameters(params);
                            }

                            break;
                        default:
                            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                _camera.setParameters(params);
                            }

                            break;
                    }
                } else {
                    _flash = Flash.OFF;
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void takePicture(Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
                            final Camera.PictureCallback jpeg) {

        // On ICE_CREAM_SANDWICH and later the caller's jpeg callback goes straight to
        // innerTakePhoto, unless a capture is in flight or wanted or preview is stopped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            synchronized (_photoLock) {
                if (_photoRequested) {
                    return;
                }
                if (_takingPhoto) {
                    return;
                }
                if (!_previewing) {
                    return;
                }

                _takingPhoto = true;
                innerTakePhoto(shutter, raw, jpeg);
            }
        } else {
            // Before ICE_CREAM_SANDWICH it only focuses; the callback shoots with _rotateCallback
            // when _takingPhoto is already set and otherwise notifies listeners, and the passed
            // callbacks are not used.
            _isFocusReset = false;

            _camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success,
                                        Camera camera) {
                    synchronized (_photoLock) {
                        Log.d(TAG, "Focused: " + success);

                        _isFocused = success;
                        _isFocusing = false;

                        if (_takingPhoto) {
                            innerTakePhoto(null, null, _rotateCallback);
                        } else {
                            for (AutoFocusResultListener listener : _focusListeners) {
                                listener.onAutoFocus(new AutoFocusResultEvent(camera, success));
                            }
                        }
                    }
                }
            });
            // Now the callback above will do the dirty work for us...
        }
    }

    @SuppressLint("NewApi")
    public void startAutoFocus() {
        // Without focus support the image counts as focused at once, which lets requestPhoto
        // proceed.
        if (!_canFocus) {
            _isFocused = true;
            return;
        }

        // Cheap check without the lock, repeated inside it because the flags can change in
        // between.
        if (_camera == null || _takingPhoto || !_previewing || _isFocusing) {
            return;
        }

        synchronized (_photoLock) {
            if (_camera == null || _takingPhoto || !_previewing || _isFocusing) {
                return;
            }

            Log.v(TAG, "Start AutoFocus");

            _isFocused = false;
            _isFocusReset = false;

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Camera.Parameters mParams = _camera.getParameters();

                    if (_rectFocusArea != null && mParams.getMaxNumFocusAreas() > 0) {
                        List<Camera.Area> focusArea = new ArrayList<>();
                        // A single area with weight 1000, the highest weight Camera.Area allows;
                        // the same list is used for metering when supported.
                        focusArea.add(new Camera.Area(_rectFocusArea, 1000));
                        if (mParams.getMaxNumFocusAreas() > 0) {
                            mParams.setFocusAreas(focusArea);
                        }

                        // Use the same area for metering
                        if (mParams.getMaxNumMeteringAreas() > 0) {
                            mParams.setMeteringAreas(focusArea);
                        }

                        try {
                            _camera.setParameters(mParams);
                        } catch (RuntimeException e) {
                            // Ignore
                        }
                    } else {
                        if (mParams.getMaxNumFocusAreas() > 0) {
                            // Passing null lets the driver choose its own focus and metering areas
                            // again.
                            mParams.setFocusAreas(null);
                        }
                        if (mParams.getMaxNumMeteringAreas() > 0) {
                            mParams.setMeteringAreas(null);
                        }

                        try {
                            _camera.setParameters(mParams);
                        } catch (RuntimeException e) {
                            // Ignore
                        }
                    }
                }

                _camera.autoFocus(_focusCallback);

                // Set only after autoFocus returns normally; on an exception the state stays not
                // focusing and the error is logged.
                _isFocusing = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "Focus exception: " + e.getMessage());
            }
        }
    }

    /**
     * Skipped while a capture is wanted or preview is stopped, and skipped again until
     * startAutoFocus clears _isFocusReset.
     */
    public void cancelAutoFocus() {
        synchronized (_photoLock) {
            if (_camera == null || _takingPhoto || !_previewing) {
                return;
            }
            if (_isFocusReset) {
                return;
            }

            Log.v(TAG, "Cancel auto focus.  isFocusing: " + _isFocusing + ", isFocused: " + _isFocused);

            try {
                _camera.cancelAutoFocus();
                _isFocusing = false;
                _isFocusReset = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "Cancel focus exception: " + e.getMessage());
            }
        }
    }

    public void addOnAutoFocusResultListener(AutoFocusResultListener listener) {
        // The copy-on-write list lets listeners be added or removed while a focus callback
        // iterates over it.
        _focusListeners.add(listener);
    }

    public void removeOnAutoFocusResultListener(AutoFocusResultListener listener) {
        _focusListeners.remove(listener);
    }

    public boolean isFocused() {
        return _isFocused;
    }

    public void setPreviewProcessRawDataDelegate(PreviewProcessRawDataDelegate processRawDataDelegate) {
        this.processRawDataDelegate = processRawDataDelegate;
    }

    /**
     * NV21 frames are compressed to JPEG at quality 90 over the whole frame; other formats are
     * passed to BitmapFactory as they are. Rotation, when requested, uses RotateImage and the
     * current _rotation.
     */
    public Bitmap imageDataToBitmap(byte[] data, int width, int height, int previewFormat, boolean rotate) {
        byte[] jdata;
        if (previewFormat == ImageFormat.NV21) {
            //convert NV21 to JPEG
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            Rect rect = new Rect(0, 0, width, height);

            yuvimage.compressToJpeg(rect, 90, baos);
            jdata = baos.toByteArray();
        } else {
            jdata = data;
        }

        if (rotate) {
            return RotateImage(jdata);
        } else {
            return BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
        }
    }

    public void setForcePreviewSize(Point forceSize) {
        // Applied at once through applyConfiguration; unlike setPreferredPreviewSize, preview is
        // not stopped first.
        _configManager.setForcePreviewSize(forceSize);
        _configManager.applyConfiguration(_camera);
    }

    public Point getForcePreviewSize() {
        return _configManager.getForcePreviewSize();
    }

    /**
     * Receives every preview frame while delivery is active, on the thread that runs the camera's
     * preview callbacks.
     */
    public interface PreviewProcessRawDataDelegate {
        public void Process(byte[] data, int previewFormat, int previewWidth, int previewHeight);
    }
}
