/*
 * Bundles decoder output in public mutable fields, all at Java defaults except subType, which is
 * 0. toString reports only type, subType, strCode, decodeBytes and hiddenData; Arrays.toString
 * prints "null" when decodeBytes is null.
 */
package com.taobao.ma.common.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Arrays;

public final class WrapperResult {
    public int rowIndex;
    public int colIndex;
    public int[] bits;
    public int xOffset;
    public int yOffset;
    public char symbol;
    public int type;
    public int subType = 0;
    public String strCode;
    public byte[] decodeBytes;
    public int width;
    public int height;
    public BarcodeFormat resultFormat;
    public int[] resultPoints;
    public String hiddenData;

    public WrapperResult() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public final String toString() {
        return "MaWapperResult [type=" + this.type + ", subType=" + this.subType + ", strCode=" + this.strCode + ", decodeBytes="
                + Arrays.toString(this.decodeBytes) + ", hiddenData=" + this.hiddenData +  "]";
    }
}
