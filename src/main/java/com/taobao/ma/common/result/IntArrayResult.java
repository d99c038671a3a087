/*
 * Extends MaResult with two coordinate arrays and section geometry. The public constructor chains
 * through the private two-argument one for format and text, then fills the inherited symbolChar,
 * xPos and yPos. The arrays are assigned directly rather than copied, so the caller and the result
 * share them.
 */
package com.taobao.ma.common.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class IntArrayResult extends MaResult {
    public int[] xs;
    public int[] ys;
    public int rowSize;
    public int sectionWidth;
    public int sectionHeight;
    public int sectionCount;

    private IntArrayResult(final BarcodeFormat type, final String text) {
        super(type, text);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public IntArrayResult(final BarcodeFormat type, final String text, final int[] xs,
        final int[] ys, final int rowSize, final int sectionWidth, final int sectionHeight,
        final int sectionCount, final char symbolChar, final int x, final int y) {
        this(type, text);

        this.xs = xs;
        this.ys = ys;
        this.rowSize = rowSize;
        this.sectionWidth = sectionWidth;
        this.sectionHeight = sectionHeight;
        this.sectionCount = sectionCount;

        this.symbolChar = symbolChar;
        this.xPos = x;
        this.yPos = y;

    }

}
