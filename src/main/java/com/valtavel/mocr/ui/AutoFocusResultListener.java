/*
 * Receives the outcome of each auto-focus run as an event.
 */
package com.valtavel.mocr.ui;

public interface AutoFocusResultListener {
    void onAutoFocus(AutoFocusResultEvent event);
}
