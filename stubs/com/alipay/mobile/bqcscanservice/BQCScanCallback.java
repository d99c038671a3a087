// Stand-in for the mPaaS scan service's BQCScanCallback: how the camera handler reports the camera's progress to the screen.
package com.alipay.mobile.bqcscanservice;

public interface BQCScanCallback {
    /**
     * The camera is open and set up; pcode names this camera session for CameraHandler.release.
     */
    void onParametersSetted(long pcode);

    /**
     * The display's surface has become available: call CameraHandler.onSurfaceViewAvailable.
     */
    void onSurfaceAvaliable();

    void onCameraOpened();

    /**
     * The first frame of a preview has arrived.
     */
    void onPreviewFrameShow();

    void onCameraAutoFocus(boolean success);

    void onOuterEnvDetected(boolean isDark);

    void onError(BQCScanError error);

    /**
     * The preview has started.
     */
    void onCameraReady();
}
