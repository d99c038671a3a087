package com.valtavel.mocr.ui;

import com.valtavel.mocr.FormType;

/**
 * One camera image handed to an engine: a preview frame in the camera's preview format, or a
 * taken picture (takePic) in its picture format. The view sets width and height after creating
 * it.
 */
public class CameraImageData {
    public byte[] data;
    public int format;
    public FormType formType;
    public int width;
    public int height;
    public boolean takePic;

    public CameraImageData(byte[] data, int format, FormType formType) {
        this.data = data;
        this.format = format;
        this.formType = formType;
    }
}
