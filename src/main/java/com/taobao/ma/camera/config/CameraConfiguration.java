/*
 * Chooses camera settings from what a Camera.Parameters object reports as supported: focus mode,
 * flash mode, preview frame rate, picture size and preview size. The apply methods only edit the
 * given Parameters, writing a value only when it differs from the current one, so the caller must
 * still pass the object to Camera.setParameters. findSupportedValue is the shared lookup,
 * returning the first preferred value the device lists, or null. Both size finders sort a copy of
 * the size list by area, largest first, then scan it for the first or closest fit.
 */
package com.taobao.ma.camera.config;

import android.graphics.Point;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 配置摄像头参数
 */
public final class CameraConfiguration{

    private static int overrideWidth = -1;
    /**
     * When positive, this replaces the default area cap in findBestPictureSize.
     */
    private static int maxPictureArea = -1;

    /**
     *
     * @param parameters
     * @param safeMode true if only the auto focus mode should be requested
     * @param isContinuousPreview true to request only the auto focus mode, without the macro or EDOF fallback
     */
    public static void applyFocusMode(Camera.Parameters parameters,
                                       boolean safeMode, boolean isContinuousPreview) {
        // A null list, as when the device reports no focus modes, makes every lookup return null,
        // so the current mode is left unchanged.
        List<String> focusModes = parameters.getSupportedFocusModes();
        String focusMode = null;
        if (isContinuousPreview || safeMode) {
            focusMode = findSupportedValue("focus mode", focusModes,
                    Camera.Parameters.FOCUS_MODE_AUTO);
        } else {
            // continuous-picture --> continuous-video --> auto
            focusMode = findSupportedValue("focus mode", focusModes,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    ,Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                    ,Camera.Parameters.FOCUS_MODE_AUTO);
        }

        // Safe mode alone still falls through to macro and then EDOF when auto is absent; only
        // continuous preview skips that fallback.
        if (!isContinuousPreview && focusMode == null) {
            focusMode = findSupportedValue("focus mode", focusModes,
                    Camera.Parameters.FOCUS_MODE_MACRO,
                    Camera.Parameters.FOCUS_MODE_EDOF);
        }
        if (focusMode != null) {
            if (!focusMode.equals(parameters.getFocusMode())) {
                parameters.setFocusMode(focusMode);
            }
        }
    }

    public static void applyFlashMode(Camera.Parameters parameters, boolean isOn) {

        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = null;
        // Torch is tried first, then ON. If the device lists no flash modes, the lookup returns
        // null and nothing is set.
        if(isOn){
            flashMode = findSupportedValue("flash mode", flashModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        }else{
            flashMode = findSupportedValue("flash mode", flashModes, Camera.Parameters.FLASH_MODE_OFF);
        }

        if (flashMode != null) {
            if (!flashMode.equals(parameters.getFlashMode())) {
                Logger.d("CameraConfiguration","Setting flash mode to " + flashMode);
                parameters.setFlashMode(flashMode);
            } else {
                Logger.d("CameraConfiguration","Flash mode already set to " + flashMode);
            }
        }

    }

    /**
     * 选择第一个在[20000, 30000]之内的预览帧率范围。
     *
     * @param parameters
     */
    public static void applyPreviewFpsRange(Camera.Parameters parameters) {
        List<int[]> rangeList = parameters.getSupportedPreviewFpsRange();
        if (rangeList == null || rangeList.isEmpty()) {
            return;
        }
        int[] range = null;
        for (int[] rg : rangeList) {
            // Values are frames per second times 1000, so this accepts a range inside 20–30 fps,
            // such as {24000, 30000}. It rejects {15000, 30000} and {30000, 60000}, and the first
            // match in list order wins.
            if (rg[0] >= 20000 && rg[1] <= 30000) {
                range = rg;
                break;
            }
        }

        if (range != null) {
            int[] currentRange = new int[2];
            // Fills the two-element array with the current range, so an equal range is not set
            // again.
            parameters.getPreviewFpsRange(currentRange);
            if (!Arrays.equals(currentRange, range)) {
                parameters.setPreviewFpsRange(range[0], range[1]);
            }
        }
    }

    /**
     * 最好的图片尺寸,使用不超过最大面积(默认1382400)的最大图像尺寸
     */
    public static Point findBestPictureSize(Camera.Parameters parameters,int sensorOrientation) {
        Point bestPoint = null;
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        // Sorting a copy leaves the list returned by Parameters in its own order.
        final List<Camera.Size> sortSizes = new ArrayList<Camera.Size>(sizes);
        // order from big to small
        Collections.sort(sortSizes, new PictureSizeComparator());

        // Example: with sizes 1920x1080 (area 2073600) and 1280x960 (area 1228800), the first
        // exceeds the 1382400 cap and 1280x960 is returned.
        int bestArea = 1382400;
        if (maxPictureArea > 0) {
            bestArea = maxPictureArea;
        }

        int area;
        for (Camera.Size size : sortSizes) {
            area = size.height * size.width;
            if (area <= bestArea) {
                // A size within the cap is returned as width by height, regardless of
                // sensorOrientation.
                bestPoint = new Point(size.width, size.height);
                break;
            }
        }

        // Reached only when every size exceeds the cap. The largest size is used, swapped to
        // height by width when the orientation is not a multiple of 180, such as 90 or 270.
        if (bestPoint == null) {
            Camera.Size size = sortSizes.get(0);
            if (sensorOrientation % 180 == 0) {
                bestPoint = new Point(size.width, size.height);
            } else {
                bestPoint = new Point(size.height, size.width);
            }
        }

        return bestPoint;
    }

    /**
     * 选择面积在1280*720到其1.5倍之间、宽高比例最接近屏幕的预览尺寸
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters,
                                             Point screenResolution) {
        List<Camera.Size> rawSupportedSizes = parameters
                .getSupportedPreviewSizes();

        // Without a supported list, the current preview size is returned as is.
        if (rawSupportedSizes == null) {
            Camera.Size defaultSize = parameters.getPreviewSize();
            if (defaultSize == null) {
                throw new IllegalStateException(
                        "Parameters contained no preview size!");
            }
            return new Point(defaultSize.width, defaultSize.height);
        }

        List<Camera.Size> supportedPreviewSizes = new ArrayList<Camera.Size>(
                rawSupportedSizes);

        // order from big to small
        Collections.sort(supportedPreviewSizes, new PreviewSizeComparator());
        
        // Reduced to short side over long side so portrait and landscape screens compare alike;
        // 1080x1920 and 1920x1080 both give 0.5625.
        double previewScreenRatio = (double) screenResolution.x / screenResolution.y;
        // Use the ratio of the shorter side to the longer side
        if(previewScreenRatio >= 1) {
            previewScreenRatio = 1 / previewScreenRatio;
        }

        // 将camera支持的图像尺寸通过和界面的尺寸来做比较
        Point selectedPreviewSize = null;
        double minDiffWidthRatio = Double.POSITIVE_INFINITY;
        
        int numSuportedSizes = supportedPreviewSizes.size();
        for (int i = 0; i < numSuportedSizes; i++) {
            Camera.Size realSize = supportedPreviewSizes.get(i);
            int realSizeWidth = realSize.width;
            int realSizeHeight = realSize.height;
            int realArea = realSizeWidth * realSizeHeight;
            int pixelOfScreen = 1280 * 720; // 720p
            // Only sizes whose area lies from 921600 to 1382400, both ends included, are
            // considered.
            if(realArea < pixelOfScreen) {
            	continue;
            }

            if (realArea > pixelOfScreen * 3 / 2) // 1.5 * 720p
                continue;
            // The XOR swap puts the shorter side in realSizeWidth, so the exact-match test below
            // can succeed only when screenResolution has x <= y.
            if (realSizeWidth > realSizeHeight) {
                realSizeWidth ^= realSizeHeight;
                realSizeHeight ^= realSizeWidth;
                realSizeWidth ^= realSizeHeight;
            }

            if (realSizeWidth == screenResolution.x && realSizeHeight == screenResolution.y) {
                // Returns the size in its original orientation, not the swapped one.
                return new Point(realSize.width, realSize.height);
            }
            double realWidthHeightRatio = (double) realSizeWidth / realSizeHeight;
            double diff = Math.abs(realWidthHeightRatio - previewScreenRatio);

            // 哪个宽高比例比较接近，就说明camera支持的图像尺寸比较合适
            if (diff < minDiffWidthRatio) {
                selectedPreviewSize = new Point(realSize.width, realSize.height);
                minDiffWidthRatio = diff;
            }
        }

        // When no size falls inside the area window, the current preview size is used instead.
        if (selectedPreviewSize == null) {
            Camera.Size defaultSize = parameters.getPreviewSize();
            if (defaultSize == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            selectedPreviewSize = new Point(defaultSize.width, defaultSize.height);
        }
        
        return selectedPreviewSize;
         
    }

    private static String findSupportedValue(String name,
                                             Collection<String> supportedValues,
                                             String... desiredValues) {
        Logger.d("CameraConfiguration","Requesting " + name + " value from among: "
                + Arrays.toString(desiredValues));
        Logger.d("CameraConfiguration","Supported " + name + " values: "
                + supportedValues);
        if (supportedValues != null) {
            // Desired values are tried in the order given, so callers list them by preference.
            for (String desiredValue : desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    Logger.i("CameraConfiguration","Can set " + name + " to: " + desiredValue);
                    return desiredValue;
                }
            }
        }
        Logger.i("CameraConfiguration","No supported values match");
        return null;
    }

}
