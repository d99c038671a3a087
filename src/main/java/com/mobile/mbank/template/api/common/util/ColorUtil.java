/*
 * Converts a colour string from template data into an Android ARGB int, falling back to a
 * caller-supplied default.
 */
package com.mobile.mbank.template.api.common.util;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class ColorUtil {

    /**
     * Only seven-character "#RRGGBB" strings are parsed, e.g. "#FF0000" gives red, while "#F00",
     * "#80FF0000" or "red" use defaultColor. Parse failures are caught, but the fallback parses
     * defaultColor again, so an invalid default throws out of the method.
     */
    public static int parseColor(String targetColor, @NonNull String defaultColor) {
        int finialColor;
        try {
            if (targetColor != null && !TextUtils.isEmpty(targetColor)) {
                if (targetColor.startsWith("#") && targetColor.length() == 7) {
                    finialColor = Color.parseColor(targetColor);
                } else {
                    finialColor = Color.parseColor(defaultColor);
                }
            } else {
                finialColor = Color.parseColor(defaultColor);
            }
        } catch (Exception e) {
            finialColor = Color.parseColor(defaultColor);
        }
        return finialColor;
    }
}
