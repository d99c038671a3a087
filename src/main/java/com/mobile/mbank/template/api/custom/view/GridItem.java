/*
 * Compound grid cell that inflates template_banner_grid_item into itself and exposes its icon,
 * label text and height. Only the two-argument constructor, used for XML inflation, inflates the
 * layout and caches the child views.
 */
package com.mobile.mbank.template.api.custom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.template.api.R;

public class GridItem extends LinearLayout {

    private ImageView iv;
    private TextView tv;

    private LinearLayout itemParent;

    /**
     * Inflates nothing, so iv, tv and itemParent stay null; getIv then returns whatever
     * findViewById finds, and setTvText does nothing.
     */
    public GridItem(Context context) {
        super(context);
    }

    public GridItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.template_banner_grid_item, this, true);


        iv = (ImageView) findViewById(R.id.grid_item_iv);
        tv = (TextView) findViewById(R.id.grid_item_tv);

        itemParent = (LinearLayout) findViewById(R.id.rl_template_grid_banner_item_parent);
    }

    /**
     * Looks the ImageView up again when the field is null, so the result does not depend on the
     * constructor having cached it.
     */
    public ImageView getIv() {
        if (iv == null) {
            iv = (ImageView) findViewById(R.id.grid_item_iv);
        }
        return iv;
    }

    public void setTvText(String message) {
        if (tv != null) {
            tv.setText(message);
        }
    }

    public void setTvText(String message, int color) {
        if (tv != null) {
            tv.setText(message);
            tv.setTextColor(color);
        }
    }

    /***
     * 设置item的高度
     * @param itemHeight 单位为dp
     */
    public void setItemHeight(float itemHeight) {
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The height is given in dp and converted here; the width always matches the parent.
        params.height = dip2px(itemHeight);
        itemParent.setLayoutParams(params);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10.3 dp at density 2
        // gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dpValue * scale + 0.5f);
    }

}
