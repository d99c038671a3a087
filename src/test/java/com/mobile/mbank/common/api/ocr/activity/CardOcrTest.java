/*
 * Exercises the ID card and bank card capture screens while the OCR licence is absent. Each test
 * opens a screen and drives its preview surface and camera through feedFrames. It then checks that
 * the engine logged a licence refusal, stayed unloaded, and left the screen open. setUp registers
 * one back camera before any screen opens, and every test tears its screen down in finally so the
 * next screen can open that camera.
 */
package com.mobile.mbank.common.api.ocr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.mobile.mbank.common.api.R;
import com.valtavel.mocr.engine.Engine;
import com.valtavel.mocr.ui.idcard.IdCardMaskView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The OCR engine's licence (assets/mocr.lic) is not there, so loading the engine is refused and the
 * capture screens read no card from the camera's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class CardOcrTest {

    @Before
    public void setUp() {
        // Registers back-facing camera 0 rotated 90 degrees with auto and continuous focus modes;
        // the camera is released at once so the screen can open it itself.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        shadowOf(camera.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        camera.release();
    }

    @Test
    public void idCardScreenOpensItsCaptureViewAndTheEngineRefusesItsLicence() {
        ActivityController<MocrIDCardActivity> screen = Robolectric.buildActivity(MocrIDCardActivity.class).setup();
        try {
            ViewGroup captureView = screen.get().findViewById(R.id.idcardCaptureView);
            // Two blank frames reach the preview callback before the log and the engine state are
            // read.
            feedFrames(captureView, 2);
            assertLicenceRefused();
            assertFalse(Engine.getIdCardEngine().isLoaded());
            assertFalse(screen.get().isFinishing());
            // The mask is the capture view's second child; its tip stays at the default prompt
            // because no card was read.
            assertEquals("请将身份证正面放在识别框内", ((IdCardMaskView) captureView.getChildAt(1)).getTips());
        } finally {
            // Closes the camera, which the next screen of this JVM waits for.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void idCardPhotoButtonTappedBeforeThePreviewRunsStillTakesTheNextPhoto() {
        ActivityController<MocrIDCardActivity> screen = Robolectric.buildActivity(MocrIDCardActivity.class).setup();
        try {
            ViewGroup captureView = screen.get().findViewById(R.id.idcardCaptureView);
            IdCardMaskView mask = (IdCardMaskView) captureView.getChildAt(1);
            // This tap comes before any preview surface exists; the test requires that the later
            // tap, after the preview starts, still takes a photo.
            mask.getTakePictureListener().takePicture();
            // A count of zero only runs the surface callbacks, which start the preview, and feeds
            // no frames.
            feedFrames(captureView, 0);
            mask.getTakePictureListener().takePicture();
            // The photo is taken and handed to the engine, which reads no card without its licence.
            assertEquals("未识别到身份证信息，请重新拍照！", ShadowToast.getTextOfLatestToast());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void bankCardScreenOpensItsCaptureViewAndTheEngineRefusesItsLicence() {
        ActivityController<MocrBankCardActivity> screen = Robolectric.buildActivity(MocrBankCardActivity.class).setup();
        try {
            feedFrames((ViewGroup) screen.get().findViewById(R.id.captureView), 2);
            assertLicenceRefused();
            assertFalse(Engine.getBankCardEngine().isLoaded());
            assertFalse(screen.get().isFinishing());
            // Backing out must leave RESULT_CANCELED with no result intent.
            screen.get().onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
            assertNull(shadowOf(screen.get()).getResultIntent());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Passes when at least one log line under tag HexMOCR carries the licence message; the |=
     * keeps a match found earlier in the loop.
     */
    private static void assertLicenceRefused() {
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HexMOCR")) {
            refused |= item.msg.equals("识别引擎许可无效或过期!");
        }
        assertTrue(refused);
    }

    /**
     * Shows the capture view's preview surface, then hands its camera count blank preview frames.
     */
    private static void feedFrames(ViewGroup captureView, int count) {
        // Child 0 of the capture view is its SurfaceView; surfaceCreated is called by hand on each
        // registered callback so the view starts its preview, which the assertion below checks.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) captureView.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The Camera is reached through the capture view's cameraManager field and that object's
        // _camera field, neither of which is exposed.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(captureView, "cameraManager"), "_camera");
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (int i = 0; i < count; i++) {
            // An NV21 frame holds width*height luma bytes plus half as many chroma bytes, so
            // 640x480 needs 460800 bytes; left all zero, it shows no card.
            shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        }
        // Runs anything the callbacks posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
