/*
 * Binds one finance product card inside the horizontal finance list. It fills four text views from
 * the child item's fieldset8, fieldset1, fieldset2 and fieldset3, and it forwards a tap on the
 * card root, with the bound position, to the listener held by the base adapter.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public class TemplateFinance61Adapter extends TemplateFinance2BaseAdapter {
    public TemplateFinance61Adapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateChildInfo item, final int position, TemplateGroupInfo groupItem) {
        LinearLayout rootView = (LinearLayout) holder.getView(R.id.root_template_finance_item_6_1);
        TextView tv_item_highlight = (TextView) holder.getView(R.id.tv_finance_item_highlight);
        TextView tv_item_productName = (TextView) holder.getView(R.id.tv_finance_item_productName);
        TextView tv_item_rateValue = (TextView) holder.getView(R.id.tv_finance_item_rateValue);
        TextView tv_item_rate = (TextView) holder.getView(R.id.tv_finance_item_rate);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when none is set, a tap does nothing.
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        // A null or empty field becomes an empty string, so a recycled card shows blank text
        // rather than text from an item bound earlier.
        tv_item_highlight.setText(TextUtils.isEmpty(item.fieldset8) ? "" : item.fieldset8);
        tv_item_productName.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        tv_item_rateValue.setText(TextUtils.isEmpty(item.fieldset2) ? "" : item.fieldset2);
        tv_item_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);
    }
}
