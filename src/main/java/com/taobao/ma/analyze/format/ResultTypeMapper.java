/*
 * Maps a decoder WrapperResult to a BarcodeFormat from its numeric type and subType, and for some
 * types from the decoded text. Type 0 always gives PRODUCT. Type 1 is a two-dimensional family
 * refined by URL host and then subType. Type 2 is a one-dimensional family split by digit prefix
 * and length. Type 127 gives PRODUCT only with subType 128, and every other combination returns
 * null.
 */
package com.taobao.ma.analyze.format;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ma.common.result.BarcodeFormat;
import com.taobao.ma.common.result.WrapperResult;

public final class ResultTypeMapper {
    public static BarcodeFormat toFormat(WrapperResult wrapperResult) {
        BarcodeFormat format = null;
        switch (wrapperResult.type) {
            case 0:
                format = BarcodeFormat.PRODUCT;
                break;
            case 1:
                boolean isAntiFake = false;
                // The host test takes priority over subType, so a matching host gives TB_ANTI_FAKE
                // even when subType is 32768. The parsed host is lowercased before comparing, so
                // mixed case still matches. Empty text, or a URI with no host, falls through to
                // the subType checks.
                String qrCode = wrapperResult.strCode;
                if (!TextUtils.isEmpty(qrCode)) {
                    Uri uri = Uri.parse(qrCode);
                    if (!(uri == null || TextUtils.isEmpty(uri.getHost()) || !TextUtils.equals("s.tb.cn", uri.getHost().toLowerCase()))) {
                        isAntiFake = true;
                    }
                }
                if (isAntiFake) {
                    format = BarcodeFormat.TB_ANTI_FAKE;
                } else if (wrapperResult.subType == 32768) {
                    format = BarcodeFormat.GEN3;
                } else if (wrapperResult.subType == 2050) {
                    format = BarcodeFormat.TB_4G;
                } else if (wrapperResult.subType == 1024) {
                    format = BarcodeFormat.DM;
                } else {
                    format = BarcodeFormat.QR;
                }
                break;
            case 2:
                boolean isMedicineCode = false;
                String oneDCode = wrapperResult.strCode;
                if (!TextUtils.isEmpty(oneDCode)) {
                    // A 20-character text starting with "8", or a 16-character text starting with
                    // "10" or "11", is MEDICINE. Text such as "1012" (length 4) is EXPRESS, and so
                    // is empty text.
                    if (oneDCode.startsWith("8") && oneDCode.length() == 20) {
                        isMedicineCode = true;
                    } else if ((oneDCode.startsWith("10") || oneDCode.startsWith("11")) && oneDCode.length() == 16) {
                        isMedicineCode = true;
                    }
                }
                if (isMedicineCode) {
                    format = BarcodeFormat.MEDICINE;
                } else {
                    format = BarcodeFormat.EXPRESS;
                }
                break;
            case 127:
                if (wrapperResult.subType == 128) {
                    format = BarcodeFormat.PRODUCT;
                    break;
                }
                break;
            default:
                break;
        }
        return format;
    }
}
