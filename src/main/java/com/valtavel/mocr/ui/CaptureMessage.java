/*
 * Enumerates capture and OCR workflow messages, each paired with a fixed integer from getValue
 * that equals its declaration position.
 */
package com.valtavel.mocr.ui;

public enum CaptureMessage {
    APPROVE(0),
    IMAGE_APPROVED(1),
    IMAGE_REJECTED(2),
    QUIT(3),
    DO_OCR(4),
    OCR_SUCCEEDED(5),
    OCR_FAILED(6),
    CAPTURE(7),
    NOTREADY(8),
    FIND_PAGE(9),
    ;
    private int number;
    private CaptureMessage(int number){
        this.number=number;
    }
    public int getValue(){return this.number;}
}
