/*
 * Carries the outcome of one ID-card scan pass: the parsed card fields, a success flag, whether
 * scanning should go on, four edge flags, a result image path string and the raw camera frame.
 */
package com.valtavel.mocr.ui.idcard;

import com.valtavel.mocr.ui.CameraImageData;

public class IdCardOcrInfo {
    private IdCardInfo idCardInfo = new IdCardInfo();
    private boolean success;
    private boolean continueScan = false;
    /**
     * Holds four entries, all zero until setLineFlag replaces the array with the caller's own
     * array.
     */
    private int[] lineFlag = new int[4];
    private String resultImage;
    public CameraImageData rawImage;

    public boolean isContinueScan() {
        return continueScan;
    }

    public void setContinueScan(boolean continueScan) {
        this.continueScan = continueScan;
    }

    /**
     * Leaves rawImage null and success false. The card info object is created by its field
     * initializer.
     */
    public IdCardOcrInfo(){}

    public IdCardOcrInfo(CameraImageData rawImage){
        this();
        this.rawImage = rawImage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }

    /**
     * Clears the result image, the raw image and the success flag.
     */
    public void clear() {
        // Leaves idCardInfo, lineFlag and continueScan unchanged.
        if (resultImage != null) {
            resultImage = null;
        }
        rawImage = null;
        success = false;
    }


    public int[] getLineFlag() {
        return lineFlag;
    }

    public void setLineFlag(final int[] lineFlag) {
        this.lineFlag = lineFlag;
    }

    public IdCardInfo getIdCardInfo() {
        return idCardInfo;
    }
}
