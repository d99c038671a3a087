/*
 * Concrete cell adapter for the grid templates. It adds no behaviour of its own, so each cell is
 * bound by TemplateImgText6BaseAdapter.setDataToUI using the cell layout id that
 * TemplateImgText6Adapter passes in.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;

/**
 * 六宫格图文模板 子模板1
 */
public class TemplateImgText61Adapter extends TemplateImgText6BaseAdapter {

    public TemplateImgText61Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(RelativeLayout rootRl, ImageView iconIv, TextView titleTv,
                               TextView descTv, TextView timeTv, TemplateChildInfo item) {
        super.setDataToUI(rootRl, iconIv, titleTv, descTv, timeTv,item);

    }

}
