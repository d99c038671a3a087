/*
 * Renders one full-width product row inside the finance-2 list. The row shows name, rate value and
 * rate label from fieldset1 to fieldset3, an optional divider, and up to three tags built at bind
 * time. The floor-level groupItem controls the divider through isShowLine and the tag style
 * through noteType. A tap reports only the row position to onItemClickListener, and the owning
 * adapter maps that position back to an entry.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏宽度item
 */
public class TemplateFinance22Adapter extends TemplateFinance2BaseAdapter {

    /**
     * Passes the row layout to the base class, which inflates it for each holder.
     */
    public TemplateFinance22Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateChildInfo item, final int position,final TemplateGroupInfo groupItem) {

        RelativeLayout rootView = holder.getView(R.id.root_template_finance_item_2_2);
        TextView tv_finance_rate_value = holder.getView(R.id.tv_finance_rate_value);
        TextView tv_finance_rate = holder.getView(R.id.tv_finance_rate);
        TextView tv_finance_name = holder.getView(R.id.tv_finance_name);
        LinearLayout ll_finance_tag = holder.getView(R.id.ll_finance_tag);
        TextView tv_finance_tag_1 = holder.getView(R.id.tv_finance_tag_1);
        TextView tv_finance_tag_2 = holder.getView(R.id.tv_finance_tag_2);
        TextView tv_finance_tag_3 = holder.getView(R.id.tv_finance_tag_3);
        View view_divider_line1 = holder.getView(R.id.view_divider_line1);
        // A new listener is set on every bind so that it carries the current position; if no
        // listener is registered, a tap does nothing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });

        // Hides the line when isShowLine is "0" and shows it otherwise.
        if (!TextUtils.isEmpty(groupItem.isShowLine) && "0".equals(groupItem.isShowLine)) {
            view_divider_line1.setVisibility(View.GONE);
        } else {
            view_divider_line1.setVisibility(View.VISIBLE);
        }
        // Null or empty fieldsets are shown as empty text.
        tv_finance_name.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        tv_finance_rate_value.setText(TextUtils.isEmpty(item.fieldset2) ? "" : item.fieldset2);
        tv_finance_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);
        //放置三个标签
        List<String> listTag = new ArrayList<>();
        // Tags are collected in the order fieldset8, fieldset4, fieldset7, and empty ones are
        // skipped. For example, fieldset8 "A", an empty fieldset4 and fieldset7 "B" give the list
        // [A, B].
        if (!TextUtils.isEmpty(item.fieldset8)) {
            listTag.add(item.fieldset8);
        }
        if (!TextUtils.isEmpty(item.fieldset4)) {
            listTag.add(item.fieldset4);
        }
        if (!TextUtils.isEmpty(item.fieldset7)) {
            listTag.add(item.fieldset7);
        }
        // A noteType of exactly "2" draws the tags as red 11sp badges with a background drawable
        // and padding; any other value, null included, draws plain grey 12sp text.
        if (!TextUtils.isEmpty(groupItem.noteType) && "2".equals(groupItem.noteType)) {
            // Rows are recycled, so the tags from the previous bind are removed before the new
            // TextViews are added.
            ll_finance_tag.removeAllViews();
            for (int i = 0; i < listTag.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left margin, dp4 here, so the row starts flush;
                // with [A, B] only B is indented.
                if (i != 0) {
                    params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp4), 0, 0, 0);
                }
                TextView tv_tag1 = new TextView(mContext);
                tv_tag1.setText(listTag.get(i));
                tv_tag1.setTextSize(11);
                tv_tag1.setTextColor(Color.parseColor("#FFD62F43"));
                // Each tag stays on one line and ends with an ellipsis when it is too long.
                tv_tag1.setMaxLines(1);
                tv_tag1.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag1.setBackgroundResource(R.drawable.template_finance_item_3_tag_bg);
                // The padding comes from dimension resources, so the badge scales with screen
                // density.
                tv_tag1.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp4),
                        mContext.getResources().getDimensionPixelSize(R.dimen.dp2),
                        mContext.getResources().getDimensionPixelSize(R.dimen.dp4),
                        mContext.getResources().getDimensionPixelSize(R.dimen.dp1_5));
                tv_tag1.setLayoutParams(params);
                ll_finance_tag.addView(tv_tag1);
            }
        } else {
            // Plain style uses the same clearing and ordering, but the gap between tags is dp7_5
            // and there is no background or padding.
            ll_finance_tag.removeAllViews();
            for (int i = 0; i < listTag.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                if (i != 0) {
                    params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp7_5), 0, 0, 0);
                }
                TextView tv_tag1 = new TextView(mContext);
                tv_tag1.setText(listTag.get(i));
                tv_tag1.setTextSize(12);
                tv_tag1.setTextColor(Color.parseColor("#FFA2A4A6"));
                tv_tag1.setMaxLines(1);
                tv_tag1.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag1.setLayoutParams(params);
                ll_finance_tag.addView(tv_tag1);
            }
        }
    }
}
