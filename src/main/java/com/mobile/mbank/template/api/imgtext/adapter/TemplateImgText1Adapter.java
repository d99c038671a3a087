/*
 * Renders image-and-text sub-template 1 on top of TemplateImgText1BaseAdapter. It picks one of two
 * row layouts from the item's picture position. After the base class has cached the views and set
 * icon size and click handling, it switches a bottom divider on the root layout on or off.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.imgtext.view.BorderRelativeLayout;

/**
 * 图文模板 子模板1
 */
public class TemplateImgText1Adapter extends TemplateImgText1BaseAdapter {

    public TemplateImgText1Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        // picPositionType "0" and any unrecognised value give item_1, and "1" gives item_2. A null
        // picPositionType throws NullPointerException at this equals call.
        if (item.picPositionType.equals("0")) {
            return R.layout.template_img_text_item_1;
        } else if (item.picPositionType.equals("1")) {
            return R.layout.template_img_text_item_2;
        } else {
            return R.layout.template_img_text_item_1;
        }
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        // The base call comes first because it looks up the views, sizes the icon and attaches the
        // click handler.
        super.onInitView(holder, item);
        // The cast requires the root view of both row layouts to be a BorderRelativeLayout,
        // otherwise a ClassCastException is thrown.
        BorderRelativeLayout rootRl = (BorderRelativeLayout) holder.getView(R.id.rl_template_img_text_item_root);
        // An isShowLine other than "0" or "1" leaves the border settings untouched. A null
        // isShowLine throws NullPointerException. The divider color comes from divlineColor, with
        // "#FFFFFF" passed to ColorUtil.parseColor as its second argument.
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
