/*
 * Binds one child product into a card of the horizontal list: a name, a value and a unit, plus up
 * to three tag labels that appear only when their field is non-empty. A tap on the card passes the
 * item's position to the listener held by the base adapter. TemplateFinance3Adapter uses that
 * position to look up the child it pushes.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

/**
 * 模版 3-1 RecyclerView 条目 adapter
 *
 */
public class TemplateFinance31Adapter extends TemplateFinance2BaseAdapter {

    public TemplateFinance31Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(final CommonViewHolder holder, final TemplateChildInfo item, final int position, TemplateGroupInfo groupItem) {
        // Views are looked up again on every bind, so each call writes into the holder it was
        // given.
        CardView rootView = (CardView) holder.getView(R.id.root_template_finance_item_3_1);
        TextView tv_finance_rate_value = (TextView) holder.getView(R.id.tv_finance_rate_value);
        TextView tv_finance_rate = (TextView) holder.getView(R.id.tv_finance_rate);
        TextView tv_finance_name = (TextView) holder.getView(R.id.tv_finance_name);
        LinearLayout view = (LinearLayout) holder.getView(R.id.ll_finance_tag);
        TextView tv_finance_tag_1 = (TextView) holder.getView(R.id.tv_finance_tag_1);
        TextView tv_finance_tag_2 = (TextView) holder.getView(R.id.tv_finance_tag_2);
        TextView tv_finance_tag_3 = (TextView) holder.getView(R.id.tv_finance_tag_3);
        // The listener field is read when the tap happens, not when the card is bound, so a
        // listener set after binding still gets the tap. The position passed is the one captured
        // at this bind.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener)
                    onItemClickListener.onClick(position);
            }
        });

        //文本
        tv_finance_name.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        //数值
        tv_finance_rate_value.setText(TextUtils.isEmpty(item.fieldset2) ? "" : item.fieldset2);
        //单位
        tv_finance_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);
        //标签1 文本
        if (!TextUtils.isEmpty(item.fieldset8)) {
            // Tag slots take fieldset8, fieldset4 and fieldset7 in that order, not in field-number
            // order.
            tv_finance_tag_1.setText(item.fieldset8);
            tv_finance_tag_1.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets visibility because the card may be reused: a tag hidden for an
            // earlier item must be shown again. GONE lets the row drop the empty slot's space.
            tv_finance_tag_1.setVisibility(View.GONE);
        }
        //标签2 文本
        if (!TextUtils.isEmpty(item.fieldset4)) {
            tv_finance_tag_2.setText(item.fieldset4);
            tv_finance_tag_2.setVisibility(View.VISIBLE);
        } else {
            tv_finance_tag_2.setVisibility(View.GONE);
        }
        //标签3 文本
        if (!TextUtils.isEmpty(item.fieldset7)) {
            tv_finance_tag_3.setText(item.fieldset7);
            tv_finance_tag_3.setVisibility(View.VISIBLE);
        } else {
            tv_finance_tag_3.setVisibility(View.GONE);
        }
    }

}
