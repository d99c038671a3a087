/*
 * Checks that openQRCodeScanner starts the capture screen. A QR frame is fed into the camera used
 * by the scan service, and the page gets the decoded text as data.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.mobile.mbank.common.api.scan.activity.ToolsCaptureActivity;
import com.mobile.mbank.common.api.scan.service.ScanServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class H5ScanTest extends H5PageTestBase {

    @Test
    public void scanAnswersThePageWithTheDecodedQrText() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A back-facing camera is registered so that the capture screen has a camera to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);

        call("openQRCodeScanner", "{}");
        Intent scan = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ToolsCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Setting up the capture screen makes the scan service open its camera.
        Robolectric.buildActivity(ToolsCaptureActivity.class, scan).setup();
        idle();
        // The frame is fed to the scan service's own camera, since its preview callback is where
        // frames are decoded.
        Camera camera = ((BQCScanService) context.findServiceByInterface(BQCScanService.class.getName())).getCamera();
        // The frame is built at the preview size the camera was set to, so that its size matches
        // what the decoder reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(ScanServiceTest.qrFrame("DG-ZWFW-20240042", size.width, size.height));
        idle();
        // The decoded text reaches the page as {"data":...}.
        assertEquals("{\"data\":\"DG-ZWFW-20240042\"}", result());
    }
}
