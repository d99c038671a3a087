package com.mobile.mbank.common.api.scan.ui;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.mbank.common.api.R;

/**
 * What the scan screen shows over the camera preview: the scan frame with its scan line, a tip
 * and the torch switch. The screen drives it through the on* calls and hears from it through its
 * TopViewCallback.
 */
public class BaseScanTopView extends RelativeLayout {

    public interface TopViewCallback {
        /**
         * Switches the torch; returns whether it is on now.
         */
        boolean turnTorch();

        boolean torchState();

        void clearSurface();

        void turnEnvDetection(boolean isOn);

        void startPreview();

        void stopPreview(boolean clearSurface);

        void scanSuccess();
    }

    private final View scanFrame;
    private final View scanRay;
    private final TextView tip;
    private final TextView torch;
    private TopViewCallback topViewCallback;

    public BaseScanTopView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_ma_tool_top, this, true);
        scanFrame = findViewById(R.id.scale_finder_view);
        scanRay = findViewById(R.id.scan_ray_view);
        tip = (TextView) findViewById(R.id.txt_qr_barcode_tip);
        torch = (TextView) findViewById(R.id.tv_flashlight);
        torch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topViewCallback != null) {
                    showTorch(topViewCallback.turnTorch());
                }
            }
        });
    }

    public void setTopViewCallback(TopViewCallback topViewCallback) {
        this.topViewCallback = topViewCallback;
    }

    public void onInitCamera() {
        tip.setText(R.string.camera_loading);
    }

    public void onPreviewShow() {
        tip.setText(R.string.dummy_qr_barcode_tip);
    }

    public void onStartScan() {
        scanRay.setVisibility(VISIBLE);
    }

    public void onStopScan() {
        scanRay.setVisibility(INVISIBLE);
    }

    public void onCameraOpenFailed() {
        Toast.makeText(getContext(), R.string.camera_open_failed, Toast.LENGTH_SHORT).show();
    }

    public void onResume() {
    }

    /**
     * The camera closes while the screen is away, and its torch with it.
     */
    public void onPause() {
        showTorch(false);
    }

    public void onDestroy() {
        topViewCallback = null;
    }

    /**
     * This view reads no pictures itself; the screen's album does.
     */
    public boolean isBitmapRecognizing() {
        return false;
    }

    /**
     * 0: the preview is shown at the view's own size, not zoomed to a crop.
     */
    public float getCropWidth() {
        return 0;
    }

    /**
     * The scan frame in the camera's preview-frame pixels, for a preview shown in a view of
     * viewWidth x viewHeight (the same place and size as this view); null without a camera or a
     * laid-out view. The frame is the sensor's landscape image, shown turned 90 degrees clockwise
     * on the portrait screen.
     */
    public Rect getScanRect(Camera camera, int viewWidth, int viewHeight) {
        if (camera == null || viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        double alongHeight = (double) size.width / viewHeight;
        double acrossWidth = (double) size.height / viewWidth;
        return new Rect((int) (scanFrame.getTop() * alongHeight), (int) ((viewWidth - scanFrame.getRight()) * acrossWidth),
                (int) (scanFrame.getBottom() * alongHeight), (int) ((viewWidth - scanFrame.getLeft()) * acrossWidth));
    }

    private void showTorch(boolean on) {
        torch.setText(on ? R.string.scan_torch_off : R.string.scan_torch_on);
    }
}
