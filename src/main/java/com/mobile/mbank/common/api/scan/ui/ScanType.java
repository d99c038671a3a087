/*
 * Maps a type string to a ScanType and maps a ScanType to the scanning component's pattern string.
 * SCAN_MA is both the only constant and the fallback.
 */
package com.mobile.mbank.common.api.scan.ui;

import android.text.TextUtils;

public enum ScanType {
    /**
     * 扫码
     */
    SCAN_MA("MA");

    private String value;

    ScanType(String value) {
        this.value = value;
    }

    /**
     * 根据类型字符串，获取对应的TYPE，找不到时返回SCAN_MA
     * @param value   类型字符串
     * @return  ScanType
     */
    public static ScanType getType(String value) {
        for(ScanType type : ScanType.values()) {
            // TextUtils.equals treats a null and a non-null string as unequal, so a null value
            // falls through to SCAN_MA.
            if(TextUtils.equals(type.value, value)) {
                return type;
            }
        }
        return SCAN_MA;
    }

    /**
     * 转换为扫码组件的Pattern
     *
     * @return 扫码组件的Pattern
     */
    public String toBqcScanType() {
        switch (this) {
            case SCAN_MA:
            default:
                return "MA";
        }
    }
}
