/*
 * Vertical tab button made of an image above an optional caption, built from TabButtonLayout
 * attributes. init reads the selected and unselected images and colors, the text, size and margin,
 * the image size and the bold flag. initView then adds both child views in the unselected state.
 * setSelect swaps the image background and text color, and the bold style when enabled. isSelected
 * infers the state from the current text color.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

public class TabButtonLayout extends LinearLayout {
    private String text;
    private int textSize;
    private int textColorSel;
    private int textColorunSel;
    private int textMarginTop;
    private int imageHeight;
    private int imageWidth;
    private int imageResIdSel;
    private int imageResIdunSel;


    private TextView textView;
    private ImageView imageView;
    private boolean isTextSelBold = false;

    public TabButtonLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TabButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attrs nothing is built, so a button created only in code has no children and
        // setSelect returns early.
        if (context == null || attrs == null) {
            return;
        }
        // The numeric indices below are positions in the TabButtonLayout styleable array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabButtonLayout);
        imageResIdSel = array.getResourceId(0, 0);
        imageResIdunSel = array.getResourceId(1, 0);
        textColorSel = array.getColor(4, 0);
        textColorunSel = array.getColor(5, 0);
        text = array.getString(2);
        // The default of 12 is in pixels, because initView applies the size with COMPLEX_UNIT_PX.
        textSize = array.getDimensionPixelSize(3, 12);
        textMarginTop = array.getDimensionPixelSize(6, 0);
        imageWidth = array.getDimensionPixelSize(7, 0);
        imageHeight = array.getDimensionPixelSize(8, 0);
        isTextSelBold = array.getBoolean(9, false);
        initView(context);
        array.recycle();
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        textView = new TextView(context);
        // The image is 0 by 0 when the width and height attributes are absent.
        LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        imageView.setLayoutParams(imageLP);
        imageView.setBackgroundResource(imageResIdunSel);
        addView(imageView);

        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLP.setMargins(0, textMarginTop, 0, 0);

        // An empty caption hides the TextView, but it is still added, so setSelect and isSelected
        // keep working.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColorunSel);
            textView.setLayoutParams(textLP);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        addView(textView);

    }

    public void setSelect(boolean selected) {
        if (imageView == null || textView == null) {
            return;
        }
        if (selected) {
            // Bold is toggled only when the bold attribute was set; otherwise the paint's bold
            // flag is left as it is.
            if (isTextSelBold) {
                textView.getPaint().setFakeBoldText(true);
            }
            textView.setTextColor(textColorSel);
            imageView.setBackgroundResource(imageResIdSel);
        } else {
            if (isTextSelBold) {
                textView.getPaint().setFakeBoldText(false);
            }
            textView.setTextColor(textColorunSel);
            imageView.setBackgroundResource(imageResIdunSel);
        }
    }

    @Override
    public boolean isSelected() {
        // Selection is read from the text color, so if the selected and unselected colors are
        // equal, this returns true in both states.
        if (textView != null && textView.getCurrentTextColor() == textColorSel) {
            return true;
        } else {
            return false;
        }
    }
}
