/*
 * Shows a camera preview SurfaceView with an IdCardMaskView layered above it and feeds images to
 * the ID card OCR engine. The camera opens the first time the surface is created and closes when
 * the surface is destroyed or the view detaches. On opening, the OCR region is computed from the
 * preview size and the mask rectangle is sized from the mask view. Images arrive two ways: preview
 * frames through the raw-data delegate, and still pictures requested through the mask's
 * take-picture listener. Each success ends in onOcrSuccess, which notifies listeners, stops
 * preview unless one asks to continue, and vibrates. mContinueScan lets one front-side success
 * switch to the back side and keep scanning.
 */
package com.valtavel.mocr.ui.idcard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valtavel.mocr.FormType;
import com.valtavel.mocr.IdCardOcrEngine;
import com.valtavel.mocr.engine.Engine;
import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.CameraManager;
import com.valtavel.mocr.ui.TakePictureListener;

import java.util.ArrayList;

public class IdCardCaptureView extends FrameLayout {
    private static final String TAG = "IdCardCaptureView";
    private Context context;
    private Toast toast = null;
    /**
     * False only while processCameraImageData is recognizing a still picture; canBack exposes it.
     */
    private boolean isCanBack = true;
    private Point previewSize = null;
    private boolean isFatty = false;

    private CameraManager cameraManager;
    private Display display;
    private IdCardMaskView maskView = null;
    private SurfaceView cameraView;
    private IdCardOcrEngine idCardOcrEngine;

    /**
     * Listeners are called in the order they were added; ArrayList allows duplicates, so a
     * listener added twice is called twice.
     */
    private ArrayList<IdCardFoundListener> IdCardFoundListeners = new ArrayList<IdCardFoundListener>();

    public IdCardCaptureView(Context context) {
        super(context);
        init(context);
    }

    public IdCardCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IdCardCaptureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public boolean canBack() {
        return isCanBack;
    }

    public boolean ismContinueScan() {
        return mContinueScan;
    }

    public void setmContinueScan(boolean mContinueScan) {
        this.mContinueScan = mContinueScan;
    }

    private void init(Context context) {
        // In the layout editor nothing is set up, so the camera, engine and child views all stay
        // null.
        if (!isInEditMode()) {
            this.context = context;
            toast = Toast.makeText(context, "未识别到身份证信息，请重新拍照！", Toast.LENGTH_SHORT);
            idCardOcrEngine = Engine.getIdCardEngine();

            // initialize camera view size
            WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            display = mWindowManager.getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            int width = metric.widthPixels; // 屏幕宽度（像素）
            int height = metric.heightPixels; // 屏幕高度（像素）
            // True when the screen aspect is at most 4:3 wide. Example: 1080x1920 gives 3240 <=
            // 7680, so true.
            if (width * 3 <= height * 4) {
                isFatty = true;
            }

            cameraView = new SurfaceView(context);
            addView(cameraView);
            SurfaceHolder surfaceHolder = cameraView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(surfaceCallback);

            // initialize camera manager
            cameraManager = new CameraManager(context, surfaceHolder);
            cameraManager.setPreviewFormat(ImageFormat.NV21);
            // Asks the camera manager to prefer preview sizes of at least 1600x1200.
            cameraManager.setMinPreviewSize(1600, 1200);
            isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // getMaskView is an overridable factory, so a subclass can supply its own mask.
            setMaskView(getMaskView());
            // fix can not draw problem
            this.setWillNotDraw(false);
        }
    }

    protected IdCardMaskView getMaskView() {
        return new IdCardMaskView(context);
    }

    /**
     * 设置定制的蒙层
     */
    public void setMaskView(IdCardMaskView idCardMaskView) {
        // Passing the mask already in use does nothing. Otherwise the old mask is removed and its
        // listener cleared so it can no longer trigger a capture.
        if (maskView != idCardMaskView) {
            if (maskView != null) {
                removeView(maskView);
                maskView.setTakePictureListener(null);
            }
            maskView = idCardMaskView;
            addView(maskView);
            Log.i("IdCard", "======setTakePictureListener");
            maskView.setTakePictureListener(new TakePictureListener() {
                @Override
                public boolean takePicture() {
                    // The still image is delivered to pictureCallback, which runs recognition on
                    // it.
                    cameraManager.takePicture(null, null, pictureCallback);
                    return true;
                }
            });
        }
    }

    /**
     * 是否显示相册导入按钮
     */
    public boolean isShowCampImageButton() {
        return maskView != null ? maskView.isShowCampImageButton() : false;
    }

    /**
     * 设置是否显示相册导入按钮
     */
    public void setShowCampImageButton(boolean showCampImageButton) {
        if (maskView != null) {
            maskView.setShowCampImageButton(showCampImageButton);
        }
    }

    /**
     * 设置提示文本
     */
    public void setTips(String tips) {
        if (maskView != null) {
            maskView.setTips(tips);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the camera when the view leaves the window.
        closeCamera();
    }

    private boolean isPortrait;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortrait = false;
                break;
            default:
                isPortrait = true;
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Child views follow this view's visibility.
        cameraView.setVisibility(visibility);
        maskView.setVisibility(visibility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private boolean hasSurface;
    private boolean cameraInitialized;

    private void openCamera(SurfaceHolder holder) {
        // Opens the camera at most once until closeCamera runs. If openDriver throws, the
        // exception is logged and cameraInitialized stays false.
        if (!cameraInitialized && cameraManager != null) {
            try {
                int rotation = display.getRotation();
                Log.d(TAG, "Rotation: " + rotation);
                cameraManager.openDriver(holder, rotation, CameraManager.CaptureViewType.BANKCARD);
                cameraManager.startPreview();

                cameraInitialized = true;
                Point previewSize = cameraManager.getPreviewSize();
                // The OCR region and mask are recomputed only when the preview size differs from
                // the last one seen.
                if (this.previewSize == null || !this.previewSize.equals(previewSize.x, previewSize.y)) {
                    this.previewSize = previewSize;
                    onChangePreviewSize(this.previewSize);
                }

                cameraManager.setPreviewProcessRawDataDelegate(previewProcessRawData);

                // Auto-focus is started here only when continuous-picture focus is unsupported.
                if (!cameraManager.getContinuousPictureSupported()) {
                    cameraManager.startAutoFocus();
                }
            } catch (Exception e) {
                Log.e(TAG, "failed to init camera", e);
            }
        }
    }

    /**
     * Margins are 6% left, 15% right and 8% top and bottom. Example: 1600x1200 gives a rectangle
     * from (96,96) to (1360,1104).
     */
    private void autoCalcOcrRect(Point previewSize) {
        int preWidth = previewSize.x;
        int preHeight = previewSize.y;

        ocrMarginPer = new RectF();
        ocrMarginPer.left = 0.06f;
        ocrMarginPer.right = 0.15f;
        ocrMarginPer.top = ocrMarginPer.bottom = 0.08f;

        ocrRect.left = (int) (preWidth * ocrMarginPer.left);
        ocrRect.top = (int) (preHeight * ocrMarginPer.top);
        ocrRect.right = preWidth - (int) (preWidth * ocrMarginPer.right);
        ocrRect.bottom = preHeight - (int) (preHeight * ocrMarginPer.bottom);
    }

    private void onChangePreviewSize(Point previewSize) {
        Log.i(TAG, "PreviewSize=" + previewSize.x + "X" + previewSize.y);

        autoCalcOcrRect(previewSize);
        idCardOcrEngine.setOcrRect(ocrRect, previewSize.x, previewSize.y);

        //setup mask view

        int width = maskView.getWidth();
        // The mask spans 20% to 85% of the view width, with height 0.45 times the width, centered
        // vertically. Example: 1080x1920 gives (216,717)-(918,1203). If the mask view is not laid
        // out yet, width 0 yields an empty rectangle.
        int height = maskView.getHeight();
        int left = (int) (width * 0.2);
        int top = (int) (height - (width * 0.45)) / 2;
        int right = (int) (width * 0.85);
        int bottom = (int) (height + (width * 0.45)) / 2;
        Rect maskRect = new Rect(left, top, right, bottom);
        maskView.setMaskRect(maskRect, 1.01f);
    }

    private CameraManager.PreviewProcessRawDataDelegate previewProcessRawData = new CameraManager.PreviewProcessRawDataDelegate() {
        private int processCount = 0;

        @Override
        public void Process(byte[] data, int previewFormat, int width, int height) {
            // Each frame is tagged with the current formType, so a switch to the back side applies
            // from the next frame.
            CameraImageData cid = new CameraImageData(data, previewFormat, formType);
            cid.width = width;
            cid.height = height;
            Log.i("IdCard", "======PreviewProcessRawDataDelegate.Process");
            IdCardOcrInfo ocrInfo = idCardOcrEngine.processCameraData(cid);
            // The flag is copied into the result before the success check, so listeners' events
            // start from it.
            ocrInfo.setContinueScan(mContinueScan); //传递API扫描状态
            if (ocrInfo.isSuccess()) {
                // Without a second scan, preview stops here; onOcrSuccess may also stop it.
                if (!mContinueScan) { //如果不需要二次扫描，则停止预览
                    Log.i("IdCard", "======stopPreview");
                    cameraManager.stopPreview();
                } else { //不停止预览，直接提示反面照片
                    Log.i("IdCard", "======not stopPreview");
                    // Cleared so that the next success, on the back side, stops preview.
                    mContinueScan = false; //下次扫描isContinueScan为false
                    setTips("请将身份证反面放在识别框内");
                    setFormType(FormType.IdCard2_Back);
                }
                Log.i("IdCard", "======onOcrSuccess(preview)");
                onOcrSuccess(ocrInfo);
            }
        }
    };

    private Rect ocrRect = new Rect(0, 0, 0, 0);
    private RectF ocrMarginPer = null;

    private FormType formType = FormType.IdCard2;

    /**
     * Stops preview while the still image is recognized. On failure it shows the toast and
     * restarts preview. If an exception is thrown, it is printed, preview stays stopped, and the
     * finally block still restores isCanBack and clears the work text.
     */
    private void processCameraImageData(CameraImageData cid) {
        try {
            isCanBack = false;
            maskView.drawWorkText("正在识别身份证信息，请稍候...");
            cameraManager.stopPreview();
            Log.i("IdCard", "======processCameraImageData");
            IdCardOcrInfo idCardOcrInfo = idCardOcrEngine.processCameraData(cid);
            if (idCardOcrInfo.isSuccess()) {
                Log.i("IdCard", "======onOcrSuccess");
                onOcrSuccess(idCardOcrInfo);
            } else {
                toast.show();
                cameraManager.startPreview();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            isCanBack = true;
            maskView.drawWorkText("");
        }
    }

    /**
     * 回调接口
     */
    private void onOcrSuccess(IdCardOcrInfo idCardOcrInfo) {
        // Preview keeps running if any listener leaves continueScan true on its own event. Each
        // listener gets a fresh event whose flag starts from the OCR info.
        boolean continueScan = false;
        for (IdCardFoundListener listener : IdCardFoundListeners) {
            IdCardFoundEvent evt = new IdCardFoundEvent(this, idCardOcrInfo.getIdCardInfo(), idCardOcrInfo);
            listener.onIdCardFound(evt);
            if (evt.isContinueScan()) {
                continueScan = true;
            }
        }
        Log.i("IdCard", "onOcrSuccess continueScan =" + continueScan);
        if (!continueScan) {
            cameraManager.stopPreview();
        }
        Log.i("IdCard", "onOcrSuccess vibrate");
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms after each success; the app needs the VIBRATE permission.
        vibrator.vibrate(200);
    }

    private boolean mContinueScan = false; //是否需要二次扫描

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("IdCard", "======onPictureTaken");
            // The format comes from the camera's picture setting, while width and height are taken
            // from the preview size.
            CameraImageData cid = new CameraImageData(data, camera.getParameters().getPictureFormat(), formType);
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            cid.width = previewSize.width;
            cid.height = previewSize.height;
            cid.formType = formType;
            cid.takePic = true;
            processCameraImageData(cid);
        }
    };

    /**
     * Runs the engine on one image, copies the first four edge flags onto the mask, and vibrates
     * on success; a non-null flag array must have at least four entries.
     */
    private IdCardOcrInfo processCameraData(CameraImageData cid) {
        Log.i("IdCard", "======processCameraData");
        IdCardOcrInfo info = idCardOcrEngine.processCameraData(cid);
        int[] lineFlag = info.getLineFlag();
        if (lineFlag != null) { //画线锁边
            maskView.setLineFlag(lineFlag[0], lineFlag[1], lineFlag[2], lineFlag[3]);
        }
        if (info.isSuccess()) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
        return info;
    }

    private void closeCamera() {
        // Only releases the camera if openCamera completed, so repeated calls are harmless.
        if (cameraInitialized) {
            cameraManager.stopPreview();
            cameraManager.closeDriver();
            cameraInitialized = false;
        }
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The guard ensures a second surfaceCreated callback without a destroy in between does
            // not reopen the camera.
            if (!hasSurface) {
                hasSurface = true;
                openCamera(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Resetting hasSurface lets the next surfaceCreated reopen the camera.
            hasSurface = false;
            closeCamera();
        }
    };

    public void addIdCardFoundEventListener(IdCardFoundListener listener) {
        IdCardFoundListeners.add(listener);
    }

    public void removeIdCardFoundEventListener(IdCardFoundListener listener) {
        IdCardFoundListeners.remove(listener);
    }

    public FormType getFormType() {
        return formType;
    }

    public void setFormType(FormType formType) {
        // Applies to images taken after the change, both preview frames and still pictures.
        this.formType = formType;
    }
}
