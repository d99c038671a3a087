package com.valtavel.mocr.ui.idcard;

import com.valtavel.mocr.FormType;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields read from one side of a card, by field name (e.g. "姓名"), its side and the path of
 * the card's image.
 */
public class IdCardInfo {
    private final Map<String, String> cardInfo = new HashMap<String, String>();
    private FormType formType;
    private String cardImage;

    public Map<String, String> getCardInfo() {
        return cardInfo;
    }

    public FormType getFormType() {
        return formType;
    }

    public void setFormType(FormType formType) {
        this.formType = formType;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }
}
