package com.valtavel.mocr.util;

import android.util.Base64;

public class B64 {
    /**
     * Standard Base64; line breaks in the text are skipped.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
