/*
 * Carries one recognition result to a listener: the card details, the engine's result image and a
 * JPEG of the raw frame cropped around the OCR rectangle. The capture view creates one event per
 * listener and calls setOcrRect before delivery; getCardImageData depends on that rect.
 */
package com.valtavel.mocr.ui.bankcard;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;

import com.valtavel.mocr.ui.CameraImageData;

import java.io.ByteArrayOutputStream;
import java.util.EventObject;

public class BankCardFoundEvent extends EventObject {

    private Rect ocrRect;
    private BankCardInfo bankCardInfo;
    private final BankCardOcrInfo ocrInfo;

    public BankCardFoundEvent(Object source,BankCardInfo bankCardInfo,BankCardOcrInfo ocrInfo) {
        super(source);
        this.ocrInfo = ocrInfo;
        this.bankCardInfo=bankCardInfo;
    }

    public BankCardInfo getOcrResult(){
        return this.bankCardInfo;
    }

    public Bitmap getResultImage(){
        return this.ocrInfo.getResultImage();
    }
    
    /**
     * Cached JPEG: the first getCardImageData call fills it, and later calls return it.
     * jpegQuality and expandSize therefore matter only before that first call.
     */
    private byte[] cardImageJpgData;

    public int jpegQuality = 75;
    public int expandSize = 25;

    @TargetApi(Build.VERSION_CODES.FROYO)
    public byte[] getCardImageData() {

        if (this.cardImageJpgData != null) {
            return this.cardImageJpgData;
        } else {
            CameraImageData rawImage = this.ocrInfo.getRawImage();
            // The raw frame bytes are read as NV21 at the raw image's width and height.
            YuvImage img = new YuvImage(rawImage.data, ImageFormat.NV21, rawImage.width, rawImage.height, null);
            ByteArrayOutputStream ms = new ByteArrayOutputStream();

            // 截取张成的区域
            Rect rc = new Rect(this.getOcrRect());
            // The crop grows by expandSize on every side and is clamped to the frame. With
            // expandSize 25, (107,144,1173,816) becomes (82,119,1198,841).
            rc.offset(-this.expandSize, -this.expandSize);
            rc.right += this.expandSize * 2;
            rc.bottom += this.expandSize * 2;

            if (rc.left < 0) {
                rc.left = 0;
            }
            if (rc.top < 0) {
                rc.top = 0;
            }
            if (rc.right > rawImage.width) {
                rc.right = rawImage.width;
            }
            if (rc.bottom > rawImage.height) {
                rc.bottom = rawImage.height;
            }

            img.compressToJpeg(rc, this.jpegQuality, ms);
           
            this.cardImageJpgData = ms.toByteArray();

            return this.cardImageJpgData;
        }

    }

    public void setOcrRect(Rect ocrRect) {
        this.ocrRect = ocrRect;
    }

    public Rect getOcrRect(){
        return this.ocrRect;
    }
}
