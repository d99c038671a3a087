/*
 * Binds one card of a horizontal regular-product list. It fills four text views from the child
 * fields and styles each card by its position, with the first card styled one way and all later
 * cards another. Views are recycled, so the layout's own background and text colours are saved
 * once per root view. They are put back whenever a view shows position 0.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public class TemplateRegular11Adapter extends TemplateRegular1BaseAdapter {


    public TemplateRegular11Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateChildInfo item, int position, TemplateGroupInfo mGroupItem) {
        RelativeLayout rootView = holder.getView(R.id.root_template_regular_item_1_1);
        TextView tv_regular_days = holder.getView(R.id.tv_regular_days);
        TextView tv_regular_productName = holder.getView(R.id.tv_regular_productName);
        TextView tv_regular_rate_value = holder.getView(R.id.tv_regular_rate_value);
        TextView tv_regular_rate = holder.getView(R.id.tv_regular_rate);
        TextView tv_regular_tag = holder.getView(R.id.tv_regular_tag);
        // The saved defaults live in a tag on the root view, keyed by its own id, so each recycled
        // view keeps the originals it was inflated with.
        Object[] defaults = (Object[]) rootView.getTag(R.id.root_template_regular_item_1_1);
        // Capture happens on the first bind of a view, before either branch below overwrites
        // anything. The array order is background, then the colours of days, product name, rate
        // value and rate, and the casts below rely on that order.
        if (defaults == null) {
            defaults = new Object[]{rootView.getBackground(), tv_regular_days.getTextColors(), tv_regular_productName.getTextColors(),
                    tv_regular_rate_value.getTextColors(), tv_regular_rate.getTextColors()};
            rootView.setTag(R.id.root_template_regular_item_1_1, defaults);
        }
        // The first card keeps the layout's own background and colours and shows the tag. Every
        // later card gets the white background and darker text colours, and no tag.
        if (position == 0) {
            tv_regular_tag.setVisibility(View.VISIBLE);
            rootView.setBackgroundDrawable((Drawable) defaults[0]);
            tv_regular_days.setTextColor((ColorStateList) defaults[1]);
            tv_regular_productName.setTextColor((ColorStateList) defaults[2]);
            tv_regular_rate_value.setTextColor((ColorStateList) defaults[3]);
            tv_regular_rate.setTextColor((ColorStateList) defaults[4]);
        } else {
            tv_regular_tag.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.template_regular_item_1_1_white_bg);
            tv_regular_days.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
            tv_regular_productName.setTextColor(mContext.getResources().getColor(R.color.color_text_2));
            tv_regular_rate_value.setTextColor(mContext.getResources().getColor(R.color.color_text_red_1));
            tv_regular_rate.setTextColor(mContext.getResources().getColor(R.color.color_text_2));
        }


        // Field mapping is fieldset4 to days, fieldset1 to product name, fieldset2 to rate value
        // and fieldset3 to rate label. A null or empty field becomes "", which clears text left
        // from a previous binding.
        tv_regular_days.setText(TextUtils.isEmpty(item.fieldset4) ? "" : item.fieldset4);
        tv_regular_productName.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        tv_regular_rate_value.setText(TextUtils.isEmpty(item.fieldset2) ? "" : item.fieldset2);
        tv_regular_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);


    }
}
