/*
 * Contract for a position-indexed store of bitmaps that can be read, removed one at a time, or
 * cleared.
 */
package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

public interface BitmapContainer {
    void clear();
    Bitmap get(int position);
    void remove(int position);
}
