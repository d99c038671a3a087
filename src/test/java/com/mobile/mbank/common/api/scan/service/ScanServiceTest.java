/*
 * Tests ScanService.scanStart end to end: the service, found through the framework's micro
 * application context, starts ToolsCaptureActivity from the caller. The test builds that screen,
 * feeds preview frames through the shadow camera owned by BQCScanService, and records the
 * listener's callbacks in heard. A blank frame must be ignored, a QR frame must give one success
 * and close the screen, and a back press must close a second screen without adding to heard. With
 * no camera registered, the screen must toast and close.
 */
package com.mobile.mbank.common.api.scan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mobile.mbank.common.api.scan.activity.ToolsCaptureActivity;
import com.mobile.mbank.common.api.service.ScanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanServiceTest {

    /**
     * Shared by both tests through startScan; each callback is appended as a tagged string in
     * order.
     */
    private final List<String> heard = new ArrayList<>();
    private ScanService scanService;
    private Activity caller;

    @Before
    public void setUp() {
        // The camera permission is granted up front so the screen can open the camera without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ScanService.class.getName());
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void scanStartReadsTheQrCodeInAFrameAndTheBackButtonCancels() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Registers back camera 0 so the scan service has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        BQCScanService bqcScanService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(BQCScanService.class.getName());

        ActivityController<ToolsCaptureActivity> screen = startScan();
        // The camera is taken from BQCScanService, which holds it for the screen.
        Camera camera = bqcScanService.getCamera();
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame of zeros holds no code, so nothing is heard and the screen stays open.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(heard.isEmpty());
        assertFalse(screen.get().isFinishing());

        shadowOf(camera).invokePreviewCallback(qrFrame("https://www.dg.gov.cn/scan?id=42", size.width, size.height));
        assertEquals(Arrays.asList("success https://www.dg.gov.cn/scan?id=42"), heard);
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // Destroying the screen must release the camera.
        assertTrue(shadowOf(camera).isReleased());

        ActivityController<ToolsCaptureActivity> second = startScan();
        // The back press must finish the screen, and heard must still hold only the first scan's
        // success.
        second.get().onBackPressed();
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
        assertEquals(1, heard.size());
    }

    @Test
    public void withoutACameraTheScreenSaysSoAndCloses() {
        // Removes every registered camera so opening one fails.
        ShadowCamera.clearCameraInfo();
        ActivityController<ToolsCaptureActivity> screen = startScan();
        assertEquals("相机打开失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        assertTrue(heard.isEmpty());
        screen.pause().stop().destroy();
    }

    private ActivityController<ToolsCaptureActivity> startScan() {
        scanService.scanStart(caller, new ScanService.ScanResultBackListener() {
            @Override
            public void onSuccess(String result) {
                heard.add("success " + result);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onFail() {
                heard.add("fail");
            }
        });
        // scanStart must start the capture screen from the caller; that intent is taken from the
        // caller's shadow and used to build the screen.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ToolsCaptureActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ToolsCaptureActivity> screen = Robolectric.buildActivity(ToolsCaptureActivity.class, intent).setup();
        // Runs anything setup posted to the main looper before the test looks at the camera or the
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * An NV21 preview frame showing the QR code of text in its middle, black on white.
     */
    public static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code's side is three quarters of the shorter edge: for 640x480 that is 360, centred
        // with left 140 and top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        // 0x80 is neutral chroma, so the chroma plane stays grey; the loop below overwrites the
        // first width*height luma bytes.
        Arrays.fill(frame, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                // Luma is 0 for dark modules and 0xff elsewhere, including QRCodeWriter's
                // quiet-zone margin and the frame outside the code.
                frame[y * width + x] = dark ? 0 : (byte) 0xff;
            }
        }
        return frame;
    }
}
