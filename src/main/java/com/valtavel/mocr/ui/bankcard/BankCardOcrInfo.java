/*
 * Holds one bank card recognition result: card number, success flag, four edge flags, an optional
 * result bitmap and the camera frame it came from. clear() recycles the bitmap, drops the frame
 * and resets success, but leaves cardNo and lineFlag as they are.
 */
package com.valtavel.mocr.ui.bankcard;

import android.graphics.Bitmap;

import com.valtavel.mocr.ui.CameraImageData;

public class BankCardOcrInfo {

    private Bitmap resultImage;

    private String cardNo = "";

    private boolean success;

    /**
     * Starts as four zeros; setLineFlag stores the caller's array reference rather than copying
     * it.
     */
    private int[] lineFlag = new int[4];

    private CameraImageData rawImage;

    public BankCardOcrInfo() {
    }

    public BankCardOcrInfo(CameraImageData rawImage) {
        this();
        this.rawImage = rawImage;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Bitmap getResultImage() {
        return resultImage;
    }

    public void setResultImage(Bitmap resultImage) {
        this.resultImage = resultImage;
    }

    /**
     * After this the recycled bitmap must not be drawn; resultImage is nulled so getResultImage
     * returns null.
     */
    public void clear() {
        if (resultImage != null) {
            resultImage.recycle();
            resultImage = null;
        }
        rawImage = null;
        success = false;
    }

    public int[] getLineFlag() {
        return lineFlag;
    }

    public void setLineFlag(int[] lineFlag) {
        this.lineFlag = lineFlag;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public CameraImageData getRawImage() {
        return rawImage;
    }
}
