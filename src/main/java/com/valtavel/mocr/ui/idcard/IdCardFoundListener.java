/*
 * Receives an event each time the capture view recognizes an ID card.
 */
package com.valtavel.mocr.ui.idcard;

public interface IdCardFoundListener {
    void onIdCardFound(IdCardFoundEvent evt);
}
