/*
 * Renders a blank spacer whose height in dp and background colour come from the group data, set
 * once in onInitView.
 */
package com.mobile.mbank.template.api.custom.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;

public class TemplateWhiteSpaceAdapter extends TemplateGroupAdapter {
    public TemplateWhiteSpaceAdapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_white_space;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        LinearLayout spaceLay = (LinearLayout) holder.getView(R.id.template_space_parent);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // heightF is parsed as dp: "10" on a density-3 screen gives 30.5, truncated to 30 pixels.
        // Non-numeric text throws from parseFloat.
        lp.height = dip2px(Float.parseFloat(item.heightF));
        // New LinearLayout params replace the container's own params, and only the height comes
        // from the data.
        spaceLay.setLayoutParams(lp);
        spaceLay.setBackgroundColor(ColorUtil.parseColor(item.color, "#FFFFFF"));
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {

    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
