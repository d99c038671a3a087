/*
 * Callback that takes a picture and returns a boolean result.
 */
package com.valtavel.mocr.ui;

public abstract interface TakePictureListener {
    public abstract boolean takePicture();
}
