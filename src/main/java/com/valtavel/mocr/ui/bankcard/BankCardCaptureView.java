/*
 * Stacks a camera preview SurfaceView under a MaskFinderView overlay and runs bank card
 * recognition on preview frames. Creating the surface opens the camera through CameraManager. Its
 * init callback reads the preview size, builds the OCR rectangle for the engine and maps the same
 * proportions onto the overlay. After startReadBankCard, every second frame goes to the engine,
 * and the edge flags update the overlay. On success the view vibrates, stops the preview and sends
 * each listener its own BankCardFoundEvent. Destroying the surface or detaching the view closes
 * the camera.
 */
package com.valtavel.mocr.ui.bankcard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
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

import com.valtavel.mocr.BankCardOcrEngine;
import com.valtavel.mocr.FormType;
import com.valtavel.mocr.engine.Engine;
import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.CameraManager;
import com.valtavel.mocr.ui.CameraManager.PreviewProcessRawDataDelegate;
import com.valtavel.mocr.ui.MaskFinderView;
import com.valtavel.mocr.util.Actions;

import java.util.ArrayList;

public class BankCardCaptureView extends FrameLayout {

    private static final String TAG = "BankCardCaptureView";
    /**
     * Notified in add order by onOcrSuccess. Duplicates are allowed and remove drops one
     * occurrence. Listeners must not add or remove listeners inside onBankCardFound, because the
     * list is being iterated at that moment.
     */
    private ArrayList<BankCardFoundListener> BankCardFoundListeners = new ArrayList<BankCardFoundListener>();

    private BankCardOcrEngine bankCardOcrEngine;
    private SurfaceView cameraView;
    private MaskFinderView maskView;
    /**
     * Set while the preview surface exists, so surfaceCreated opens the camera only once.
     */
    private boolean hasSurface;
    private CameraManager cameraManager;
    /**
     * True after a successful open and preview start; closeCamera clears it so a later surface can
     * reopen.
     */
    private boolean cameraInitialized;
    private FormType formType;
    private boolean isPortrait;
    private Display display;

    public BankCardCaptureView(Context context) {
        super(context);
        init(context);
    }

    public BankCardCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BankCardCaptureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // In a layout editor this returns with no engine, camera or child views, so other methods
        // would find those fields null.
        if (isInEditMode()) {
            return;
        }
        bankCardOcrEngine = Engine.getBankCardEngine();
        cameraView = new SurfaceView(context);
        this.addView(cameraView);
        SurfaceHolder mSurfaceHolder = cameraView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(surfaceCallback);

        cameraManager = new CameraManager(context, mSurfaceHolder);
        // The NV21 call comes last, and BankCardFoundEvent also decodes raw frames as NV21.
        cameraManager.setPreviewFormat(ImageFormat.JPEG);
        cameraManager.setMinPreviewSize(640, 480);
        cameraManager.setPreferredPreviewSize(1280, 960);
        cameraManager.setPreviewFormat(ImageFormat.NV21);

        // Runs once the camera is open: first the onInitCamera hook, then the actual preview size
        // drives the OCR and mask rectangles.
        cameraManager.setCallbackInitCamera(new Actions.Action1<Camera>() {
            @Override
            public void call(Camera camera) {
                BankCardCaptureView.this.onInitCamera(camera);
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                BankCardCaptureView.this.onChangePreviewSize(new Point(previewSize.width, previewSize.height));

            }
        });
        isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        maskView = this.initMaskFinderView(context);
        this.addView(maskView);

        this.setWillNotDraw(false);
    }

    /**
     * Subclass hook to adjust the camera before the preview size is read; it does nothing here.
     */
    protected void onInitCamera(Camera camera) {

    }

    /**
     * Subclasses may return a customized overlay; init adds it above the camera view.
     */
    protected MaskFinderView initMaskFinderView(Context context) {
        return new MaskFinderView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeCamera();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape counts as portrait.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortrait = false;
                break;
            default:
                isPortrait = true;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        cameraView.setVisibility(visibility);
        maskView.setVisibility(visibility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private void openCamera(SurfaceHolder holder) {
        // On failure cameraInitialized stays false. Once surfaceDestroyed resets hasSurface, the
        // next surfaceCreated tries again.
        if (!cameraInitialized && cameraManager != null) {
            try {
                if (display == null) {
                    WindowManager mWindowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
                    display = mWindowManager.getDefaultDisplay();
                }
                int rotation = display.getRotation();
                Log.d(TAG, "Rotation: " + rotation);
                
                cameraManager.openDriver(holder, rotation, CameraManager.CaptureViewType.BANKCARD);
                
                cameraManager.startPreview();
                cameraInitialized = true;
                // Manual autofocus starts only when continuous picture focus is unavailable.
                if (!cameraManager.getContinuousPictureSupported()) {
                    cameraManager.startAutoFocus();
                }
            } catch (Exception e) {
                Log.e(TAG, "failed to init camera", e);
            }
        }
    }

    protected int getOcrMarginTopBottom(int previewWidth, int previewHeight) {
        if (display == null) {
            WindowManager mWindowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            display = mWindowManager.getDefaultDisplay();
        }

        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        int w = metric.widthPixels;
        int h = metric.heightPixels;
        // fatty means the screen width-to-height ratio is at most 4:3. At 1080x1920, 3240 <= 7680
        // gives a 20% margin; at 1920x1080, 5760 > 4320 gives 15%. With previewHeight 960 that is
        // 192 or 144.
        boolean fatty = w * 3 <= h * 4;

        return (int) (previewHeight * (fatty ? 0.2f : 0.15f));
    }

    // 获取触发识别的工作区域，这里是指扫描框
    protected Rect getOcrRect(int previewWidth, int previewHeight) {
        // The rect is inset vertically by the margin, then its width comes from the card ratio and
        // it is centered. For 1280x960 with margin 144: top 144, bottom 816, height 672, width
        // 1065, left 107, right 1173. If the width exceeds previewWidth, left turns negative.
        Rect ocrRect = new Rect();
        ocrRect.top = getOcrMarginTopBottom(previewWidth, previewHeight);
        ocrRect.bottom = previewHeight - ocrRect.top;

        final double bankCardRatio = 1.58577;
        int w = (int) (ocrRect.height() * bankCardRatio);

        ocrRect.left = (previewWidth - w) / 2;
        ocrRect.right = previewWidth - ocrRect.left;

        return ocrRect;
    }

    private void onChangePreviewSize(Point previewSize) {
        Log.i(TAG, "PreviewSize=" + previewSize.x + "X" + previewSize.y);
        Rect ocrRect = getOcrRect(previewSize.x, previewSize.y);
        // The engine receives the rect in preview pixels, not view pixels.
        this.bankCardOcrEngine.setOcrRect(ocrRect, previewSize.x, previewSize.y);

        Rect maskRect = new Rect();
        // The overlay uses the same fractional margins scaled to its own size, so the frame covers
        // the same share of the view as of the preview. For example, 144/960 = 0.15 on a 1600 px
        // tall view gives top 240.
        float marginTop = (float) ocrRect.top / previewSize.y;
        float marginLeft = (float) ocrRect.left / previewSize.x;
        maskRect.top = (int) (maskView.getHeight() * marginTop);
        maskRect.left = (int) (maskView.getWidth() * marginLeft);
        maskRect.bottom = maskView.getHeight() - maskRect.top;
        maskRect.right = maskView.getWidth() - maskRect.left;

        maskView.setMaskRect(maskRect);
    }

    private void onOcrSuccess(BankCardInfo bankCardInfo, BankCardOcrInfo ocrInfo) {
        // Stops the preview first, then notifies listeners in list order.
        this.cameraManager.stopPreview();
        for (BankCardFoundListener listener : BankCardFoundListeners) {
            // Each listener gets its own event and its own Rect.
            BankCardFoundEvent evt = new BankCardFoundEvent(this, bankCardInfo, ocrInfo);
            // The rect is recomputed from the raw frame size; when the frame matches the preview
            // size, this equals the engine's rect.
            evt.setOcrRect(this.getOcrRect(ocrInfo.getRawImage().width, ocrInfo.getRawImage().height));
            listener.onBankCardFound(evt);
        }
    }

    /**
     * Installed by startReadBankCard and removed by stopReadBankCard.
     */
    private PreviewProcessRawDataDelegate previewProcessRawData = new PreviewProcessRawDataDelegate() {

        private int processCount = 0;

        @Override
        public void Process(byte[] data, int previewFormat, int width, int height) {

            // only every second preview frame is processed
            if (this.processCount++ % 2 == 0) {
                return;
            }
            // Resetting keeps the counter at 0 or 1 instead of letting it grow.
            this.processCount = 0;

            CameraImageData imageData = new CameraImageData(data, previewFormat, formType);
            imageData.width = width;
            imageData.height = height;

            BankCardOcrInfo ocrInfo = BankCardCaptureView.this.processCameraData(imageData);
            if (ocrInfo.isSuccess()) {
                // Card details are looked up from the recognized number before listeners are told.
                BankCardInfo bankCardInfo = BankCardCaptureView.this.bankCardOcrEngine.getCardInfo(ocrInfo.getCardNo());

                onOcrSuccess(bankCardInfo, ocrInfo);
            }
        }
    };

    private BankCardOcrInfo processCameraData(CameraImageData imageData) {
        BankCardOcrInfo ocrInfo = this.bankCardOcrEngine.processCameraData(imageData);

        int[] flags = ocrInfo.getLineFlag();

        // Flags come in left, top, right, bottom order, and only the value 1 counts as found. The
        // overlay redraws only when one of them changes.
        maskView.setLineBorderFlag(flags[0] == 1, flags[1] == 1, flags[2] == 1, flags[3] == 1);

        if (ocrInfo.isSuccess()) {
            // Each successful read vibrates for 200 ms before the result returns to the frame
            // delegate.
            Vibrator vibrator = (Vibrator)
                    getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }

        return ocrInfo;
    }

    /**
     * Reached from both onDetachedFromWindow and surfaceDestroyed, so it can run twice for one
     * open.
     */
    private void closeCamera() {
        this.cameraManager.stopPreview();
        this.cameraManager.closeDriver();
        this.cameraInitialized = false;
    }

    public void addBankCardFoundEventListener(BankCardFoundListener listener) {
        this.BankCardFoundListeners.add(listener);
    }

    public void removeBankCardFoundEventListener(BankCardFoundListener listener) {
        this.BankCardFoundListeners.remove(listener);
    }

    public void startReadBankCard() {
        // Frames go to OCR only after this call; the preview itself runs whenever the surface
        // exists.
        this.cameraManager.setPreviewProcessRawDataDelegate(previewProcessRawData);
    }

    public void stopReadBankCard() {
        this.cameraManager.setPreviewProcessRawDataDelegate((PreviewProcessRawDataDelegate) null);
    }

    // 预览层回调，预览surface创建和销毁时调用相关方法
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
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
            hasSurface = false;
            closeCamera();
        }

    };

}
