/*
 * Binds one row of the vertical regular-product list. The row shows a name, rate, rate label and
 * days from the child fields, a divider controlled by the group, and a row of tag views built in
 * code from up to three child fields. The group's noteType chooses between two tag styles. The row
 * root gets its click listener here, whatever the type.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class TemplateRegular21Adapter extends TemplateRegular1BaseAdapter {

    public TemplateRegular21Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateChildInfo item, final int position, TemplateGroupInfo groupItem) {
        RelativeLayout rootView = holder.getView(R.id.root_template_regular_item_2_1);
        TextView tv_regular_rate_value = holder.getView(R.id.tv_regular_rate_value);
        TextView tv_regular_rate = holder.getView(R.id.tv_regular_rate);
        TextView tv_regular_name = holder.getView(R.id.tv_regular_name);
        TextView tv_regular_days = holder.getView(R.id.tv_regular_days);
        LinearLayout ll_regular_tag = holder.getView(R.id.ll_regular_tag);
        View view_divider_line1 = holder.getView(R.id.view_divider_line1);
        // The listener reports the position this row was bound at; if no listener is set, a click
        // does nothing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });

        // Only "0" hides the divider. Any other value shows it.
        if (!TextUtils.isEmpty(groupItem.isShowLine) && "0".equals(groupItem.isShowLine)){
            view_divider_line1.setVisibility(View.GONE);
        } else {
            view_divider_line1.setVisibility(View.VISIBLE);
        }

        // Null or empty fields show as "", so text from an earlier binding is cleared.
        tv_regular_name.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        tv_regular_rate_value.setText(TextUtils.isEmpty(item.fieldset2) ? "" : item.fieldset2);
        tv_regular_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);
        tv_regular_days.setText(TextUtils.isEmpty(item.fieldset4) ? "" : item.fieldset4);
        // Tags are taken in the order fieldset8, fieldset5, fieldset7, skipping null or empty
        // ones. With fieldset8 "A", fieldset5 "" and fieldset7 "C", the list is [A, C] and two tag
        // views are built.
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(item.fieldset8)) {
            tags.add(item.fieldset8);
        }
        if (!TextUtils.isEmpty(item.fieldset5)) {
            tags.add(item.fieldset5);
        }
        if (!TextUtils.isEmpty(item.fieldset7)) {
            tags.add(item.fieldset7);
        }

        // noteType "2" gives 11sp chips with a fixed colour, the tag background drawable, padding
        // of dp4, dp2, dp4 and dp1_5, and a dp4 gap. Any other value gives plain 12sp text in
        // another fixed colour with a dp7_5 gap.
        if (!TextUtils.isEmpty(groupItem.noteType) && "2".equals(groupItem.noteType)){
            // Clearing first stops tags from an earlier binding of this recycled row from piling
            // up next to the new ones.
            ll_regular_tag.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left margin, so the first tag sits flush with
                // the container's start.
                if (i != 0) {
                    params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp4), 0, 0, 0);
                }
                TextView tv_tag1 = new TextView(mContext);
                tv_tag1.setText(tags.get(i));
                tv_tag1.setTextSize(11);
                tv_tag1.setTextColor(Color.parseColor("#FFD62F43"));
                // Each tag is limited to one line and cut with an ellipsis at the end when it is
                // too long.
                tv_tag1.setMaxLines(1);
                tv_tag1.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag1.setBackgroundResource(R.drawable.template_finance_item_3_tag_bg);
                tv_tag1.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp4), mContext.getResources().getDimensionPixelSize(R.dimen.dp2), mContext.getResources().getDimensionPixelSize(R.dimen.dp4), mContext.getResources().getDimensionPixelSize(R.dimen.dp1_5));

                tv_tag1.setLayoutParams(params);
                ll_regular_tag.addView(tv_tag1);
            }
        }else {
            ll_regular_tag.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp7_5), 0, 0, 0);
                }
                TextView tv_tag1 = new TextView(mContext);
                tv_tag1.setText(tags.get(i));
                tv_tag1.setTextSize(12);
                tv_tag1.setTextColor(Color.parseColor("#FFA2A4A6"));
                tv_tag1.setMaxLines(1);
                tv_tag1.setEllipsize(TextUtils.TruncateAt.END);

                tv_tag1.setLayoutParams(params);
                ll_regular_tag.addView(tv_tag1);
            }
        }
    }

}
