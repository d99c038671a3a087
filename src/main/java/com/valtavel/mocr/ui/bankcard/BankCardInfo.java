package com.valtavel.mocr.ui.bankcard;

import java.io.Serializable;

/**
 * What a card number tells about the card: its bank and kind. Serializable, as it travels in an
 * Intent extra.
 */
public class BankCardInfo implements Serializable {
    private String cardNo;
    private String bankName;
    private String bankCode;
    private String cardName;
    private String cardType;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
