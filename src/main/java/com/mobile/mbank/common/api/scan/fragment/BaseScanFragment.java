/*
 * Runs a camera code scanner inside a fragment, and can also recognize a code in a picture chosen
 * from the gallery. On create it gets the BQC scan service and its camera handler, checks camera
 * permission and opens the camera. When the camera reports its parameters through bqcCallback,
 * configPreviewAndRecognitionEngine binds the texture view and registers the recognition engines.
 * The first preview frame fixes the scan region, and a recognized result turns scanning off and is
 * passed to the listener, which also finishes the host activity. pauseOrResume and
 * firstAutoStarted coordinate restarts across the lifecycle, and gallery images are decoded on a
 * background thread whose result is posted back to the UI thread.
 */
package com.mobile.mbank.common.api.scan.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.scan.activity.ScanHandler;
import com.mobile.mbank.common.api.scan.ui.APTextureView;
import com.mobile.mbank.common.api.scan.ui.BaseScanTopView;
import com.mobile.mbank.common.api.scan.ui.ScanType;
import com.mobile.mbank.common.api.scan.ui.ma.ScanTopViewFactory;
import com.mobile.mbank.common.api.service.ScanService;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BaseScanFragment extends Fragment implements ScanHandler.ScanResultCallbackProducer {
    /**
     * Tag used for trace logging in the lifecycle methods.
     */
    private final String TAG = "BaseScanFragment";

    /**
     * Request code for the gallery pick; onActivityResult only handles this code.
     */
    private static final int LOCAL_PICS_REQUEST = 2;
    private static final int LOCAL_LOGIN_REQUEST = 234;


    /**
     * Preview target, assigned in onCreateView; configPreviewAndRecognitionEngine does nothing
     * while it is still null.
     */
    APTextureView mSurfaceView;
    /* 从相册选择图片的按钮 */
    TextView tvPhoto;
    /**
     * Camera handler taken from the scan service in init; it opens, closes and releases the
     * camera.
     */
    private CameraHandler cameraScanHandler;
    private ScanHandler scanHandler;
    /**
     * Set once camera permission is known to be granted; it gates auto-start in onResume and
     * stopping the preview in onPause.
     */
    private boolean isPermissionGranted = false;
    private BaseScanTopView mScanTopView;
    RelativeLayout mTopViewContainer;
    /**
     * Set in onAttach and init, and cleared in onDetach and closeCamerra; the callbacks check it
     * before touching the UI.
     */
    private FragmentActivity mAttachedActivity;

    /**
     * Kept across onCreateView calls so the layout is inflated only once.
     */
    private ViewGroup mContentView;

    private BQCScanService bqcScanService;
    /**
     * Becomes true only in onParametersSetted; until then the display and engines are not
     * configured.
     */
    private boolean bqcServiceSetuped;
    /* 扫描类型，默认是扫码 */
    private ScanType mScanType = ScanType.SCAN_MA;

    /**
     * True when init or the permission result has already started the camera, so the first
     * onResume does not start it again. onPause resets it.
     */
    private boolean firstAutoStarted = false;
    private ScanService.ScanResultBackListener scanResultBackListener;

    /**
     * True while a gallery picture is being recognized; it blocks auto-start in onResume.
     */
    private boolean isProgressing = false;
    Dialog progressDialog;

    private int pauseOrResume = 0;// -1:onPause|| 1:onResume 初始值为0
    /**
     * Set once a code is recognized or closeScan runs, which stops onResume from restarting the
     * camera; openScan clears it.
     */
    private boolean scanSuccess = false;
    /**
     * Value delivered by onParametersSetted and passed to release in onPause; it stays -1 until
     * the camera reports parameters.
     */
    private long postcode = -1;
    /**
     * Computed on the first preview frame and reused on later frames.
     */
    private Rect scanRect;
    private String QRcode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate so the service and handlers exist before onCreateView. mScanTopView is
        // still null at this point, so autoStartScan skips onInitCamera here.
        init();
    }

    private void init() {
        mAttachedActivity = getActivity();
        // The scan service is looked up by its interface name from the launcher's
        // micro-application context, then given an empty engine parameter map.
        bqcScanService = ((BQCScanService)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                        findServiceByInterface(BQCScanService.class.getName()));
        Map<String, Object> engineParam = new HashMap<String, Object>();
        bqcScanService.setEngineParameters(engineParam);

        cameraScanHandler = bqcScanService.getCameraHandler();

        scanHandler = new ScanHandler();
        scanHandler.setBqcScanService(bqcScanService);

        String permission = Manifest.permission.CAMERA;
        // Request code 1 must match the check in onRequestPermissionsResult, which starts the
        // camera once the user grants access.
        if (PermissionChecker.checkSelfPermission(mAttachedActivity, permission) != PermissionChecker
                .PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        } else {
            isPermissionGranted = true;
            firstAutoStarted = true;

            // Any exception from starting the camera is caught and ignored, so fragment creation
            // still completes.
            try {
                autoStartScan();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Receives the recognized text. If it is null, scanSuccess neither reports the result nor
     * closes the camera.
     */
    public void setScanResultBackListener(ScanService.ScanResultBackListener listener) {
        this.scanResultBackListener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mContentView == null) {
            mContentView = (ViewGroup) inflater.inflate(R.layout.fragment_base_scan, container, false);
        }


        ScanTopViewFactory scanTopViewFactory = new ScanTopViewFactory();
        Bundle bundle = getArguments();
        // An empty bundle is used when there are no arguments, so the factory always gets a
        // non-null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        mSurfaceView = (APTextureView) mContentView.findViewById(R.id.surfaceView);
        tvPhoto = (TextView) mContentView.findViewById(R.id.tv_photo);
        mTopViewContainer = (RelativeLayout) mContentView.findViewById(R.id.top_view_container);
        // The factory picks the top overlay from the activity and the arguments, and it is added
        // to fill the container.
        mScanTopView = scanTopViewFactory.getScanTopView(mAttachedActivity, bundle);
        mTopViewContainer.removeAllViews();
        mTopViewContainer.addView(mScanTopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mScanTopView.onInitCamera();
        mScanTopView.setTopViewCallback(topViewCallback);

        // Called here as well as from onParametersSetted because either event may come first; only
        // the call made once both the view and the setup exist does the binding.
        configPreviewAndRecognitionEngine();
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks any image type; the result arrives in onActivityResult under
                // LOCAL_PICS_REQUEST.
                Intent picsIn = new Intent(Intent.ACTION_GET_CONTENT);
                picsIn.setType("image/*");
                startActivityForResult(picsIn, LOCAL_PICS_REQUEST);
            }
        });
        return mContentView;
    }

    private void configPreviewAndRecognitionEngine() {
        // Both the view and the parameter callback are required; the method is called again when
        // the missing one arrives.
        if (mSurfaceView == null || !bqcServiceSetuped) {
            return;
        }

        bqcScanService.setDisplay(mSurfaceView);
        cameraScanHandler.onSurfaceViewAvailable();

        // 配置识别引擎：注册所有的引擎
        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
        }
        // All engines are registered, and the current type is then forced so its engine is
        // re-enabled even when the type has not changed.
        scanHandler.registerAllEngine(false);
        setScanType(mScanType, true);
    }


    /**
     * Overlay actions, such as torch, preview start and stop, and success, routed to the scan
     * service and camera.
     */
    private BaseScanTopView.TopViewCallback topViewCallback = new BaseScanTopView.TopViewCallback() {
        @Override
        public boolean turnTorch() {
            boolean torchOn = false;
            if (bqcScanService != null) {
                // Reads the state, flips it, then reads it again, so the return value is the state
                // the service actually reports. It returns false if there is no service.
                torchOn = bqcScanService.isTorchOn();
                bqcScanService.setTorch(!torchOn ? true : false);
                torchOn = bqcScanService.isTorchOn();
            }

            return torchOn;
        }

        @Override
        public boolean torchState() {
            return bqcScanService.isTorchOn();
        }

        @Override
        public void clearSurface() {
        }


        @Override
        public void turnEnvDetection(boolean isOn) {

        }

        @Override
        public void startPreview() {
            // Recreates the handler if needed, and starts the camera only when none is open, so a
            // running preview is not reopened.
            if (scanHandler == null) {
                scanHandler = new ScanHandler();
                scanHandler.setBqcScanService(bqcScanService);
            }
            if (bqcScanService != null && bqcScanService.getCamera() == null) {
                autoStartScan();
            }
        }

        @Override
        public void stopPreview(boolean clearSurface) {
            // The clearSurface flag is ignored; the camera is always closed and scanning disabled.
            realStopPreview();
        }

        @Override
        public void scanSuccess() {
            // Marks success so onResume does not restart the camera.
            scanSuccess = true;
        }
    };

    @Override
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType currentScanType) {
        // Only SCAN_MA gets a callback; for any other type this returns null.
        BQCScanEngine.EngineCallback maCallback = null;
        if (currentScanType == ScanType.SCAN_MA) {
            maCallback = new MaScanCallback() {
                @Override
                public void onResultMa(final MaScanResult maScanResult) {
                    // Scanning is disabled before anything else so that later frames cannot
                    // deliver a second result, then the overlay stops, the sound plays and the
                    // text is handled.
                    scanSuccess = true;
                    if (bqcScanService != null) {
                        bqcScanService.setScanEnable(false);
                    }
                    if (mScanTopView != null) {
                        mScanTopView.onStopScan();
                    }
                    scanHandler.shootSound();
                    scanSuccess(maScanResult.text);
                }
            };
        }
        return maCallback;
    }

    /**
     * A null or empty text shows a retry dialog. Otherwise the listener gets the text and
     * closeCamerra finishes the host activity, but this happens only when a listener is set.
     */
    private void scanSuccess(final String maScanResult) {
                    if (TextUtils.isEmpty(maScanResult)) {
                        //提示用户没有扫描结果
                        openInvalidDialog();
                    } else {
                        if (scanResultBackListener != null) {
                            scanResultBackListener.onSuccess(maScanResult);
                            closeCamerra();
                        }
                    }
    }

    private void openInvalidDialog() {
        // The dialog cannot be cancelled, so its only way out is the button, which calls openScan
        // to restart the camera.
        BaseDialog.Builder builder = new BaseDialog.Builder(mAttachedActivity);
        BaseDialog baseDialog = builder
                .setTitle(R.string.dialog_title)
                .setContent("没有扫描结果")
                .setRightButton(R.string.scan_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openScan();
                        dialog.dismiss();
                    }
                })
                .create();
        baseDialog.setCancelable(false);
        baseDialog.show();
    }
    /**
     * Initializes the camera handler with bqcCallback, lets the scan handler build engine
     * callbacks from this fragment, then opens the camera and enables scanning. Opening the camera
     * leads to onParametersSetted.
     */
    private void autoStartScan() {
        if (mScanTopView != null) {
            mScanTopView.onInitCamera();
        }
        cameraScanHandler.init(mAttachedActivity, bqcCallback);
        scanHandler.setContext(mAttachedActivity, this);
        startPreview();//预览
    }

    /**
     * Tears down the scan handler and the overlay, finishes the host activity and drops the
     * reference, so later callbacks find it null and skip UI work.
     */
    public void closeCamerra() {
            if (scanHandler != null) {
                scanHandler.removeContext();
                scanHandler.destroy();
            }
            if (mScanTopView != null) {
                mScanTopView.onDestroy();
            }
            mAttachedActivity.finish();
            mAttachedActivity = null;
    }

    /**
     * Opens the camera with the default parameters, then lets frames reach the engines.
     */
    public void startPreview() {
        initCameraParams();

        bqcScanService.setScanEnable(true);
    }

    /**
     * Closes the camera, disables the engine and stops the overlay's scan animation.
     */
    private void realStopPreview() {
        cameraScanHandler.closeCamera();
        scanHandler.disableScan();
        if (mScanTopView != null) {
            mScanTopView.onStopScan();
        }
    }

    /**
     * The first call asks the overlay for a region based on the camera and the view size. If the
     * crop width is positive, the preview is zoomed about the screen centre by screen width / crop
     * width, clamped to between 1 and 1.5. For example, 1080/800 gives 1.35, 1080/600 gives 1.8
     * and becomes 1.5, and 1080/1200 gives 0.9 and becomes 1. With a crop width of 0 the region is
     * stored but is first applied on the next frame, through the else branch.
     */
    private void initScanRect() {
        mScanTopView.onStartScan();
        if (scanRect == null) {
            scanRect = mScanTopView.getScanRect(bqcScanService.getCamera(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
            float previewWidth = mScanTopView.getCropWidth();
            if (previewWidth > 0) { // 为0表示取原始View大小
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                //获取屏幕宽和高
                float screenWith = wm.getDefaultDisplay().getWidth();
                float screenHeight = wm.getDefaultDisplay().getHeight();
                float scale = screenWith / previewWidth;
                scale = scale >= 1 ? scale : 1;
                scale = scale <= 1.5 ? scale : 1.5f;
                Matrix transform = new Matrix();
                transform.setScale(scale, scale, screenWith / 2, screenHeight / 2);
                mSurfaceView.setTransform(transform);
                bqcScanService.setScanRegion(scanRect);
            }
        } else {
            bqcScanService.setScanRegion(scanRect);
        }
    }

    /**
     * Camera events from the scan service. Work that touches views is posted to the UI thread, and
     * most events are ignored while the fragment is paused.
     */
    private BQCScanCallback bqcCallback = new BQCScanCallback() {
        @Override
        public void onParametersSetted(final long pcode) {
            if (mAttachedActivity != null) {
                mAttachedActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores the code later used to release the camera, marks setup done, and
                        // binds the display and engines.
                        postcode = pcode;
                        bqcServiceSetuped = true;
                        configPreviewAndRecognitionEngine();
                    }
                });
            }
        }

        @Override
        public void onSurfaceAvaliable() {
            // While paused, surface events are ignored so that a paused fragment does not restart
            // the camera.
            if (pauseOrResume == -1) {
                return;
            }
            if( bqcScanService != null){
                cameraScanHandler.onSurfaceViewAvailable();
            }
        }

        @Override
        public void onCameraOpened() {
            if (pauseOrResume == -1)
                return;
        }


        @Override
        public void onPreviewFrameShow() {
            if (pauseOrResume == -1) {
                return;
            }
            if (mAttachedActivity != null && !mAttachedActivity.isFinishing()) {
                mAttachedActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the activity may finish
                        // between posting and running.
                        if (mScanTopView != null && mAttachedActivity != null && !mAttachedActivity.isFinishing()) {
                            initScanRect();
                            mScanTopView.onPreviewShow();
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraAutoFocus(boolean success) {
        }

        @Override
        public void onOuterEnvDetected(boolean isDark) {
        }

        @Override
        public void onError(final BQCScanError bqcError) {
            if (pauseOrResume == -1) {
                return;
            }
            // Errors are dropped when the activity is gone or finishing. Otherwise the overlay
            // shows the failure and the activity is closed.
            if (mAttachedActivity == null || mAttachedActivity.isFinishing() || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
                        return;
                    }
                    topViewOnCameraError();
                }
            });
        }

        @Override
        public void onCameraReady() {

        }
    };

    /**
     * Reports the failure to the overlay, then closeCamerra finishes the host activity.
     */
    private void topViewOnCameraError() {
        if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
            return;
        }
        mScanTopView.onCameraOpenFailed();
        closeCamerra();
    }


    public void setScanType(ScanType scanType, boolean force) {
        // Runs only when forced or when the type changes. The order disable, set type, enable is
        // kept so that the engine is switched while scanning is off. Nothing happens before the
        // service exists.
        if (force || mScanType != scanType) {
            if (bqcScanService != null) {
                scanHandler.disableScan();
                mScanType = scanType;
                scanHandler.setScanType(mScanType);
                scanHandler.enableScan();
            }
        }
    }

    public ScanType getScanType() {
        return mScanType;
    }

    @Override
    public void onResume() {
        LoggerFactory.getTraceLogger().debug(TAG, "onResume");
        super.onResume();
        // Marks the fragment as resumed so the camera callbacks act again.
        pauseOrResume = 1;
        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
        }
        // Auto-start happens only when init or the permission result did not just start the
        // camera, no result is pending, the overlay is not recognizing a bitmap, permission is
        // granted, and no gallery recognition is in progress.
        if (!firstAutoStarted && !scanSuccess
                && !mScanTopView.isBitmapRecognizing()
                && isPermissionGranted) {
            try {
                /* 没有进度框且不在处理图片时才自动开启扫描 */
                if (progressDialog == null&&!isProgressing) {
                    autoStartScan();
                }

            } catch (Exception e) {

            }
        }
        if (mScanTopView != null) {
            mScanTopView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment as paused so camera callbacks are ignored. It also clears
        // firstAutoStarted, so the next onResume reopens the camera.
        pauseOrResume = -1;
        firstAutoStarted = false; // 允许onPause之后再次onResume的时候自动打开

        if (isPermissionGranted) {
            realStopPreview();
        }
        if(bqcScanService != null){
            // Releases the camera with the parameter code from onParametersSetted, or -1 if that
            // callback never arrived.
            cameraScanHandler.release(postcode);
        }
        scanHandler.reset();
        if (mScanTopView != null) {
            mScanTopView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
        super.onDestroy();
        // The same teardown as closeCamerra, but without finishing the activity.
        if (scanHandler != null) {
            scanHandler.removeContext();
            scanHandler.destroy();
        }
        if (mScanTopView != null) {
            mScanTopView.onDestroy();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        LoggerFactory.getTraceLogger().debug(TAG, "onAttach");
        super.onAttach(activity);
        // The cast requires the host to be a BaseFragmentActivity; any other host throws
        // ClassCastException here.
        mAttachedActivity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        LoggerFactory.getTraceLogger().debug(TAG, "onDetach");
        super.onDetach();
        mAttachedActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and only the gallery request is handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case LOCAL_PICS_REQUEST:
                if (data != null) {
                    Uri uri = data.getData();
                    recognizedBitmap(uri);
                }
                break;
        }
    }

    private void recognizedBitmap(Uri uri) {
        // A null bitmap only shows a toast. Otherwise live scanning is paused through
        // setThreadProgressing(true) and a progress dialog is shown. The recognition thread is
        // started only when a new dialog is created; an existing dialog is just shown again.
        Bitmap bitmap = uri2Bitmap(getActivity(), uri);
        if (bitmap == null) {
            Toast.makeText(mAttachedActivity, "没有图片被获取", Toast.LENGTH_SHORT).show();
        } else {
            setThreadProgressing(true);
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                progressDialog = LoadingProgressDialog.create(mAttachedActivity, "请等待", false);
                progressDialog.show();
                // 开启线程去处理图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the UI thread, and the result is sent back through
                        // processBitmapRecognizeResult, which switches to the UI thread.
                        MaScanEngineService maScanEngineService = ((MaScanEngineService) LauncherApplicationAgent
                                .getInstance().getMicroApplicationContext().findServiceByInterface(MaScanEngineService.class.getName()));
                        MaScanResult result = maScanEngineService.process(bitmap);
                        processBitmapRecognizeResult(result);
                    }
                }).start();
            }
        }
    }

    /**
     * Returns null when the URI cannot be opened or decoded; the exception is printed and not
     * rethrown.
     */
    private Bitmap uri2Bitmap(Context mContext, Uri mUri) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = mContext.getContentResolver().openInputStream(mUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void processBitmapRecognizeResult(final MaScanResult maScanResult) {
        // Does nothing when the fragment is no longer attached, and checks again on the UI thread
        // in case the activity is finishing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Resumes live scanning through openScan and clears the dialog, so the
                        // next gallery pick creates a new one and starts a new thread.
                        setThreadProgressing(false);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        if (maScanResult != null) {
                            // A gallery result goes through the same scanSuccess path as a camera
                            // result.
                            scanSuccess(maScanResult.text);
                        } else {
                            Toast.makeText(mAttachedActivity, "没有发现二维码/条形码", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            });
        }
    }

    private void initCameraParams() {
        // No extra camera options are passed; the handler uses its defaults.
        Map<String, Object> extras = new HashMap<>();

        cameraScanHandler.configAndOpenCamera(extras);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, from init, is handled. The loop is bounded by both arrays in case
        // their lengths differ.
        if (requestCode == 1 && permissions != null && grantResults != null) {
            String cameraPermission = Manifest.permission.CAMERA;

            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (TextUtils.equals(permissions[i], cameraPermission)) {
                    if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED) {
                        // A denied camera permission shows a dialog whose only button closes the
                        // host activity.
                        showPermissionDenied();
                        break;
                    } else {
                        // Marks the camera as started so the onResume that follows does not open
                        // it a second time.
                        firstAutoStarted = true;
                        isPermissionGranted = true;

                        try {
                            autoStartScan();

                        } catch (Exception e) {

                        }

                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openScan() {
        // Clears the success flag so onResume may restart again, re-enables scanning and the
        // overlay, and reopens the camera.
        scanSuccess = false;
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(true);
        }
        if (mScanTopView != null) {
            mScanTopView.onStartScan();
        }
        autoStartScan();
    }

    public void closeScan() {
        // Sets the success flag so onResume does not reopen the camera while scanning is off.
        scanSuccess = true;
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(false);
        }
        if (mScanTopView != null) {
            mScanTopView.onStopScan();
        }
    }

    void showPermissionDenied() {
        // Skipped when the activity is gone or finishing. The dialog cannot be cancelled, and its
        // button closes the camera and finishes the host.
        if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
            return;
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(mAttachedActivity);
        BaseDialog baseDialog = builder
                .setTitle("提示")
                .setContent(R.string.camera_no_permission)
                .setRightButton("重新扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeCamerra();
                    }
                })
                .create();
        baseDialog.setCancelable(false);
        baseDialog.show();
    }

    /**
     * 开启线程相关
     */

    public void setThreadProgressing(boolean isProgressing) {
        // Passing true stops live scanning while a picture is processed. Passing false restarts it
        // through openScan, which also reopens the camera.
        this.isProgressing = isProgressing;
        if (isProgressing) {
            closeScan();
        } else {
            openScan();
        }
    }

    private void openFailDialog(String qrCode) {
        // Shows the given text in a dialog that cannot be cancelled; confirming resumes live
        // scanning through setThreadProgressing(false).
        BaseDialog.Builder builder = new BaseDialog.Builder(mAttachedActivity);
        BaseDialog baseDialog = builder
                .setTitle(R.string.dialog_title)
                .setContent(qrCode)
                .setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setThreadProgressing(false);
                        dialog.dismiss();
                    }
                })
                .create();
        baseDialog.setCancelable(false);
        baseDialog.show();
    }

}
