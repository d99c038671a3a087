/*
 * Callback that receives a BankCardFoundEvent when a card is recognized.
 */
package com.valtavel.mocr.ui.bankcard;

public abstract interface BankCardFoundListener {
    public abstract void onBankCardFound(BankCardFoundEvent event);
}
