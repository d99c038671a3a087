package com.mobile.mbank.template.api.image.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;

/**
 * Keeps the base binding unchanged. TemplateImageNAdapter uses it for "06" and for every other
 * type.
 */
public class TemplateImageN3Adapter extends TemplateImageNBaseAdapter {

    public TemplateImageN3Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    protected void setDataToUI(FrameLayout rootRl, ImageView iconIv, TemplateChildInfo item, int position) {
        super.setDataToUI(rootRl, iconIv, item, position);
    }
}
