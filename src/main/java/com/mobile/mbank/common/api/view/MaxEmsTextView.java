package com.mobile.mbank.common.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows at most maxEmsLength characters of its target text, ending a longer text
 * with "...".
 */
public class MaxEmsTextView extends TextView {

    private int maxEmsLength = Integer.MAX_VALUE;

    public MaxEmsTextView(Context context) {
        super(context);
    }

    public MaxEmsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxEmsLength(int maxEmsLength) {
        this.maxEmsLength = maxEmsLength;
    }

    /**
     * With 11, "东莞市南城区鸿福路支行营业部" shows as "东莞市南城区鸿福路支行...".
     */
    public void setTargetText(String text) {
        if (text != null && text.length() > maxEmsLength) {
            text = text.substring(0, maxEmsLength) + "...";
        }
        setText(text);
    }
}
