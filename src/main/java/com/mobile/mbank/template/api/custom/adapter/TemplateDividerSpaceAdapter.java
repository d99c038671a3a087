/*
 * Draws a one-pixel horizontal separator, solid or dashed, inside the divider container, with left
 * and right margins given in dp by the group data. All of the work happens in onInitView, and
 * setDataToUI has nothing to update.
 */
package com.mobile.mbank.template.api.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.custom.view.DashLineView;

public class TemplateDividerSpaceAdapter extends TemplateGroupAdapter {
    public TemplateDividerSpaceAdapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_divider_space;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        LinearLayout dividerLay = (LinearLayout) holder.getView(R.id.template_divider_parent);
        // divlineType "01" adds a plain coloured View and "02" adds a DashLineView. Any other
        // value adds no line and leaves the container empty.
        if (item.divlineType.equals("01")) {
            View lineView = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The height is one raw pixel, not dp, so it does not scale with screen density.
            lp.height = 1;
            // Margins arrive as strings. Float.parseFloat throws NumberFormatException on
            // non-numeric text, and that exception propagates out of onInitView.
            lp.setMargins(dip2px(Float.parseFloat(item.leftMargin)), 0,
                    dip2px(Float.parseFloat(item.rightMargin)), 0);
            lineView.setLayoutParams(lp);
            lineView.setBackgroundColor(ColorUtil.parseColor(item.color, "#dddddd"));
            dividerLay.addView(lineView);
        } else if (item.divlineType.equals("02")) {
            DashLineView lineView = new DashLineView(mContext, ColorUtil.parseColor(item.color, "#dddddd"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = 1;
            lp.setMargins(dip2px(Float.parseFloat(item.leftMargin)), 0,
                    dip2px(Float.parseFloat(item.rightMargin)), 0);
            lineView.setLayoutParams(lp);
            dividerLay.addView(lineView);
        }
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 12dp at density 2.75 gives 33 + 0.5 =
     * 33.5, which truncates to 33.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
