/*
 * Custom bottom-tab view that reads its label text, size and color from XML attributes and
 * inflates a text-plus-image layout into itself. The constructors chain to the three-argument one,
 * which reads the attributes and then calls initView. setSelect later toggles bold text and the
 * visibility of the indicator image.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

/**
 * Description:  底部tab
 */
public class TabRelativeLayout extends RelativeLayout {

    private String text;
    private int textSize;
    private int textColor;
    private TextView textView;
    private boolean selected;
    private ImageView imageView;

    public TabRelativeLayout(Context context) {
        this(context, null);
    }

    public TabRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabRelativeLayout(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tArray = context
                .obtainStyledAttributes(attrs, R.styleable.TabRelativeLayout);
        // 获得我们所定义的自定义样式属性
        text = tArray.getString(0);
        // Attributes are read by position within the TabRelativeLayout styleable, so their order
        // there must match these indexes. A missing size defaults to 16 px, and a missing color
        // defaults to 0, which is fully transparent.
        textSize = tArray.getDimensionPixelSize(1, 16);
        textColor = tArray.getColor(2, 0);
        selected = tArray.getBoolean(3, true);
        // The TypedArray must be recycled after reading, and only after the last get call.
        tArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.tab_relative_layout, null);
        textView = (TextView) itemLayout.findViewById(R.id.tab_text_view);
        imageView = (ImageView) itemLayout.findViewById(R.id.tab_image_view);
        textView.setText(text);
        textView.setTextColor(textColor);
        // getDimensionPixelSize has already converted the size to pixels, so it is applied in PX
        // units to avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addView(itemLayout);
    }

    public void setSelect(boolean selected) {
        if (selected) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE rather than GONE keeps the image's space, so the tab text does not shift
            // when the selection changes.
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
