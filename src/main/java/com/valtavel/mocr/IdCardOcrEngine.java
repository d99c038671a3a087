/*
 * ID-card recognition engine. It adds to the base engine a crop rectangle with two ints and
 * processing of one camera frame into IdCardOcrInfo.
 */
package com.valtavel.mocr;

import android.graphics.Rect;

import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.idcard.IdCardOcrInfo;

public abstract interface IdCardOcrEngine
  extends HexOcrEngine
{
  public abstract void setOcrRect(Rect paramRect, int paramInt1, int paramInt2);
  
  public abstract IdCardOcrInfo processCameraData(CameraImageData paramCameraImageData);
}
