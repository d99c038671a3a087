/*
 * Adds a private extra string to an MaResult. The public constructor sets format and text through
 * the private two-argument constructor, then stores extra.
 */
package com.taobao.ma.common.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class StringResult extends MaResult {
    private String extra;

    private StringResult(BarcodeFormat type, String text) {
        super(type, text);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public StringResult(final BarcodeFormat type, final String text, final String extra) {
        this(type, text);

        this.extra = extra;
    }
}
