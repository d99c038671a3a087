/*
 * Event handed to IdCardFoundListener, carrying the recognized card fields and the raw OCR result.
 * getCardImageData crops the raw NV21 frame to ocrRect, grown by expandSize on every side,
 * compresses it to JPEG and caches the bytes. continueScan starts from the OCR result, and a
 * listener may set it so the capture view keeps previewing.
 */
package com.valtavel.mocr.ui.idcard;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;

import com.valtavel.mocr.ui.CameraImageData;

import java.io.ByteArrayOutputStream;
import java.util.EventObject;

public class IdCardFoundEvent extends EventObject {
    private IdCardInfo idCardInfo;
    private IdCardOcrInfo ocrInfo;
    private Rect ocrRect;
    private boolean continueScan =false;//是否继续扫描，默认false

    //图片数据。如果需要保存到磁盘或者网络上 建议保存jpeg格式，生成按以下方式生成 1.setOcrRect 2.getCardImageData
    private byte[] cardImageJpgData;

    //图片保存质量，有效范围在0-100
    public int jpegQuality=75;

    //图片扩充大小，单位:像素
    public int expandSize = 65;

    public IdCardFoundEvent(Object source, IdCardInfo idCardInfo, IdCardOcrInfo ocrInfo) {
        super(source);
        this.ocrInfo = ocrInfo;
        this.idCardInfo = idCardInfo;
        continueScan = ocrInfo.isContinueScan();
    }

    /**
     * 获取识别内容
     */
    public IdCardInfo getOcrResult() {
        return idCardInfo;
    }

    /**
     * 获取身份证结果图片
     */
    public String getResultImage() {
        return ocrInfo.getResultImage();
    }

    /**
     * 获取原始身份证图片按识别区域裁剪后的数据
     *
     * @return jpg格式图片数据
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public byte[] getCardImageData() {
        // The first result is cached, so later changes to ocrRect, jpegQuality or expandSize have
        // no effect.
        if (cardImageJpgData != null) {
            return cardImageJpgData;
        } else {
            CameraImageData rawImage = ocrInfo.rawImage;
            if(rawImage == null || rawImage.data == null){
                return null;
            }
            if (this.ocrRect == null) {
                // The default crop spans 20% to 85% of the width, with height 0.41004673 times the
                // width, centered. Example: 1600x1200 gives left 320, right 1360, top
                // (int)(543.9)/2 = 271, bottom (int)(1856.1)/2 = 928.
                int left = (int) (rawImage.width * 0.2);
                int top = (int) (rawImage.height - (rawImage.width * 0.41004673)) / 2;
                int right = (int) (rawImage.width * 0.85);
                int bottom = (int) (rawImage.height + (rawImage.width * 0.41004673)) / 2;

                this.ocrRect = new Rect(left, top, right, bottom);
            }
            // The raw bytes are read as NV21 at the stored width and height.
            YuvImage yuvImage = new YuvImage(rawImage.data, ImageFormat.NV21, rawImage.width, rawImage.height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // rc is a copy, so the expansion below leaves the rect set by setOcrRect as it is.
            Rect rc = new Rect(getOcrRect());
            // Grows the rectangle by expandSize on each side and then clamps it to the image.
            // Example: left 320 becomes 255, and right 1360 becomes 1425 before clamping.
            rc.offset(-expandSize, -expandSize);
            rc.right += (expandSize * 2);
            rc.bottom += (expandSize * 2);
            if(rc.left < 0){
                rc.left = 0;
            }
            if(rc.top < 0){
                rc.top = 0;
            }
            if(rc.right > rawImage.width){
                rc.right = rawImage.width;
            }
            if(rc.bottom > rawImage.height){
                rc.bottom = rawImage.height;
            }
            yuvImage.compressToJpeg(rc, jpegQuality, baos);
            cardImageJpgData = baos.toByteArray();
            return this.cardImageJpgData;
        }
    }

    /**
     * Must be called before the first getCardImageData to change the crop; coordinates are in raw
     * image pixels.
     */
    public void setOcrRect(Rect ocrRect) {
        this.ocrRect = ocrRect;
    }

    public Rect getOcrRect() {
        return ocrRect;
    }

    /**
     * isContinueScan 是否连续扫描，默认false，可设定为true
     */
    public boolean isContinueScan() {
        return this.continueScan;
    }

    /**
     * 是否连续扫描，默认false，可设定为true
     */
    public void setContinueScan(boolean isContinueScan) {
        this.continueScan = isContinueScan;
    }

}
