package com.taobao.ma.common.result;

/**
 * The kinds of code the MA engine tells apart (ResultTypeMapper maps an engine result to one).
 */
public enum BarcodeFormat {
    PRODUCT,
    QR,
    DM,
    GEN3,
    TB_4G,
    TB_ANTI_FAKE,
    EXPRESS,
    MEDICINE
}
