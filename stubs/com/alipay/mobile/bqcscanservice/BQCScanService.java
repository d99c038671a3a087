// Stand-in for the mPaaS scan service BQCScanService (a framework service): runs the camera through its CameraHandler and hands each preview frame to the engine of the current scan type while scanning is enabled.
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.HashMap;
import java.util.Map;

public class BQCScanService {
    private final CameraHandler cameraHandler = new CameraHandler(this);
    private final Map<String, BQCScanEngine> engines = new HashMap<String, BQCScanEngine>();
    private BQCScanEngine currentEngine;
    private boolean scanEnabled;
    private Rect scanRegion;

    /**
     * The stand-in's engines take no parameters.
     */
    public void setEngineParameters(Map<String, Object> parameters) {
    }

    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    /**
     * The view the preview is shown in.
     */
    public void setDisplay(TextureView display) {
        cameraHandler.setDisplay(display);
    }

    /**
     * The open camera, or null.
     */
    public Camera getCamera() {
        return cameraHandler.getCamera();
    }

    public boolean isTorchOn() {
        return cameraHandler.isTorchOn();
    }

    public void setTorch(boolean on) {
        cameraHandler.setTorch(on);
    }

    public synchronized void setScanEnable(boolean enable) {
        scanEnabled = enable;
    }

    /**
     * The part of the frame, in frame pixels, that engines look at; null for the whole frame.
     */
    public synchronized void setScanRegion(Rect region) {
        scanRegion = region;
    }

    /**
     * Makes an engine of engineClass (public no-argument constructor) for scan type type, with its
     * result callback; false when the class can't be made.
     */
    public synchronized boolean regScanEngine(String type, Class<? extends BQCScanEngine> engineClass,
                                              BQCScanEngine.EngineCallback callback) {
        try {
            BQCScanEngine engine = engineClass.getDeclaredConstructor().newInstance();
            engine.setResultCallback(callback);
            engines.put(type, engine);
            return true;
        } catch (ReflectiveOperationException e) {
            Logger.e("BQCScanService", "cannot make engine " + engineClass, e);
            return false;
        }
    }

    public synchronized void unregAllEngine() {
        engines.clear();
        currentEngine = null;
    }

    /**
     * Frames go to the engine registered for type from now on; none when there is none.
     */
    public synchronized void setScanType(String type) {
        currentEngine = engines.get(type);
    }

    synchronized void onPreviewFrame(byte[] data, int width, int height) {
        if (scanEnabled && currentEngine != null) {
            currentEngine.process(data, width, height, scanRegion);
        }
    }
}
