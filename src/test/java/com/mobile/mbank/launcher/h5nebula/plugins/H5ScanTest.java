package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mobile.mbank.common.api.scan.activity.ToolsCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class H5ScanTest extends H5PageTestBase {

    @Test
    public void scanAnswersThePageWithTheDecodedQrText() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);

        call("openQRCodeScanner", "{}");
        Intent scan = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ToolsCaptureActivity.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildActivity(ToolsCaptureActivity.class, scan).setup();
        idle();
        Camera camera = ((BQCScanService) context.findServiceByInterface(BQCScanService.class.getName())).getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(qrFrame("DG-ZWFW-20240042", size.width, size.height));
        idle();
        assertEquals("{\"data\":\"DG-ZWFW-20240042\"}", result());
    }

    /**
     * An NV21 preview frame showing the QR code of text in its middle, black on white.
     */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * width + x] = dark ? 0 : (byte) 0xff;
            }
        }
        return frame;
    }
}
