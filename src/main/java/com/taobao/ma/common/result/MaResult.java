package com.taobao.ma.common.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Encapsulates the result of decoding a barcode within an image.
 */
public class MaResult {
	public final BarcodeFormat format;
	public final String text;
	public char symbolChar;
	public int xPos;
	public int yPos;

	public MaResult(final BarcodeFormat format, final String text) {
		this.format = format;
		this.text = text;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	/**
	 * Assigns every field itself rather than delegating to the two-argument constructor.
	 */
	public MaResult(final BarcodeFormat format, final String text, final char symbolChar,
			int x, int y) {
		this.format = format;
		this.text = text;
		this.symbolChar = symbolChar;
		this.xPos = x;
		this.yPos = y;

	}

	@Override
	public String toString() {
		// Prints only format and text; symbolChar and the positions are omitted.
		return "MaResult [type=" + format + ", text=" + text + "]";
	}

}
