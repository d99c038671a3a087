/*
 * Runs the card capture screen: a full-screen SurfaceView whose surface callbacks open and release
 * the shared camera, and a gallery picker whose chosen image is decoded and recognized. The
 * camera-failure path and the photo path both report through IDCardManager the same way: set the
 * result, then the success flag, then call onCardDectected. The screen registers itself with
 * IDCardManager in onCreate and clears that registration in onDestroy.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

import dalravex.exocrengine.EXIDCardResult;

/**
 * The capture screen IDCardManager.recognize opens: the camera preview, and the recognition of a
 * photo picked through openPhoto.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = "CaptureActivity";
    private static final int PHOTO_REQUEST = 1;
    private CaptureActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        // The camera opens only once the surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
        handler = new CaptureActivityHandler();
        IDCardManager.getInstance().setmContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the manager's reference so it stops holding this finished screen.
        IDCardManager.getInstance().setmContext(null);
    }

    public Handler getHandler() {
        return handler;
    }

    public void onPhotoBtnClickID() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and an empty result all return here, so nothing is
        // reported for them.
        if (requestCode != PHOTO_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "cannot read the photo", e);
        }
        IDCardManager manager = IDCardManager.getInstance();
        // A photo that cannot be opened or decoded leaves the bitmap null, which gives a null
        // result and a failure report.
        EXIDCardResult result = bitmap == null ? null : manager.recPhoto(bitmap);
        manager.setResult(result);
        manager.setSuccess(result != null);
        manager.onCardDectected();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open the camera", e);
            IDCardManager manager = IDCardManager.getInstance();
            manager.setResult(null);
            manager.setSuccess(false);
            manager.onCardDectected();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing the camera here lets the next surfaceCreated open it again.
        CameraManager.get().closeDriver();
    }
}
