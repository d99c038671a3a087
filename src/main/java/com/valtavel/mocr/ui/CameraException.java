package com.valtavel.mocr.ui;

/**
 * The camera could not be opened or could not show its preview.
 */
public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable cause) {
        super(cause);
    }
}
