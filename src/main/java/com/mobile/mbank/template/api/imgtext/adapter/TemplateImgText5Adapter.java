/*
 * Renders image-and-text sub-template 5 with one fixed layout. It reuses
 * TemplateImgText1BaseAdapter for view lookup, icon sizing, click handling and binding, and adds
 * the same isShowLine-driven bottom divider as sub-template 1.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.imgtext.view.BorderRelativeLayout;

/**
 * 图文模板 子模板5
 */
public class TemplateImgText5Adapter extends TemplateImgText1BaseAdapter {

    public TemplateImgText5Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_img_text_item_5;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        // Super runs first so the cached views and click handler are in place before the border is
        // styled.
        super.onInitView(holder, item);
        // The cast requires the root of template_img_text_item_5 to be a BorderRelativeLayout.
        BorderRelativeLayout rootRl = (BorderRelativeLayout) holder.getView(R.id.rl_template_img_text_item_root);
        // Values other than "0" and "1" leave the border as it was, and a null isShowLine throws
        // NullPointerException.
        if (item.isShowLine.equals("0")) {
            rootRl.setNeedBottomBorder(false);
        } else if (item.isShowLine.equals("1")) {
            rootRl.setNeedBottomBorder(true);
            rootRl.setBorderColor(ColorUtil.parseColor(item.divlineColor,"#FFFFFF"));
        }
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo item) {
        super.setDataToUI(holder,item);
    }
}
