/*
 * Bank-card recognition engine. It adds to the base engine a crop rectangle with two ints, a
 * lookup of BankCardInfo from a string, and processing of a single camera frame into
 * BankCardOcrInfo.
 */
package com.valtavel.mocr;

import android.graphics.Rect;

import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.bankcard.BankCardInfo;
import com.valtavel.mocr.ui.bankcard.BankCardOcrInfo;

public abstract interface BankCardOcrEngine
  extends HexOcrEngine
{
  public abstract void setOcrRect(Rect paramRect, int paramInt1, int paramInt2);
  
  public abstract BankCardInfo getCardInfo(String paramString);
  
  public abstract BankCardOcrInfo processCameraData(CameraImageData paramCameraImageData);
}
