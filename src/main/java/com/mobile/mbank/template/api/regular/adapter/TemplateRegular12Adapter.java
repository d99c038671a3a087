/*
 * Binds one product card in the horizontal list. The card has an optional progress bar whose
 * filled part is scaled from a ratio, a rate value whose last character is drawn at a different
 * size, and three label/value pairs. The group item decides whether the bar shows and what colour
 * it takes, and the child item supplies every text and the ratio.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;

import java.math.BigDecimal;

public class TemplateRegular12Adapter extends TemplateRegular1BaseAdapter {


    /**
     * Both fields are rebuilt on every bind that has a rate value, so they carry no state from one
     * card to the next.
     */
    private SpannableStringBuilder spRateValue;
    private AbsoluteSizeSpan size13_5;

    public TemplateRegular12Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateChildInfo item, int positon, TemplateGroupInfo groupItem) {
        CardView view = holder.getView(R.id.root_template_regular_item_1_2);
        TextView tv_productName = holder.getView(R.id.tv_regular_productName);
        TextView tv_expect_rate = holder.getView(R.id.tv_regular_expect_rate);
        TextView tv_expect_rate_value = holder.getView(R.id.tv_regular_expect_rate_value);
        TextView tv_limit = holder.getView(R.id.tv_regular_limit);
        TextView tv_limit_value = holder.getView(R.id.tv_regular_limit_value);
        TextView tv_startMoney = holder.getView(R.id.tv_regular_startMoney);
        TextView tv_startMoney_value = holder.getView(R.id.tv_regular_startMoney_value);
        View view_progress_1 = holder.getView(R.id.view_progress_1);
        View view_progress_2 = holder.getView(R.id.view_progress_2);
        // The bar shows only when the group's isProgressBar is exactly "1"; otherwise both the
        // track and the filled part are hidden.
        if (!TextUtils.isEmpty(groupItem.isProgressBar) && "1".equals(groupItem.isProgressBar)) {
            view_progress_2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.fieldset8)) {
                view_progress_1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = view_progress_1.getLayoutParams();
                // Track width in pixels, taken from the dp314 dimension.
                int pixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp314);
                // progress width = full bar width scaled by the ratio in fieldset8
                BigDecimal barWidth = new BigDecimal(String.valueOf(pixelSize));
                // fieldset8 must be a decimal string, because the BigDecimal constructor throws
                // NumberFormatException for anything else. With a 942 px track and "0.33", 942 ×
                // 0.33 = 310.86, which intValue truncates to 310 px.
                BigDecimal progressRatio = new BigDecimal(item.fieldset8);
                params.width = barWidth.multiply(progressRatio).intValue();
                view_progress_1.setLayoutParams(params);
            } else {
                view_progress_1.setVisibility(View.GONE);
            }
            // mutate() gives this view its own drawable state, so recolouring it does not change
            // other views that share the same background resource. The colour is set even when the
            // filled part is hidden.
            GradientDrawable myGrad = (GradientDrawable) view_progress_1.getBackground().mutate();
            myGrad.setColor(ColorUtil.parseColor(groupItem.color, "#FFD240C1"));
        } else {
            view_progress_1.setVisibility(View.GONE);
            view_progress_2.setVisibility(View.GONE);
        }


        tv_productName.setText(TextUtils.isEmpty(item.fieldset1) ? "" : item.fieldset1);
        if (!TextUtils.isEmpty(item.fieldset2)) {
            // The span covers only the final character of fieldset2 and uses the 13.5 size
            // converted by DensityUtil.sp2px. For "4.15%", only the "%" is resized.
            size13_5 = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 13.5f));
            spRateValue = new SpannableStringBuilder();
            spRateValue.clear();
            spRateValue.append(item.fieldset2);
            spRateValue.setSpan(size13_5, spRateValue.length() - 1, spRateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_expect_rate_value.setText(spRateValue);
        } else {
            tv_expect_rate_value.setText("");
        }

        tv_expect_rate.setText(TextUtils.isEmpty(item.fieldset3) ? "" : item.fieldset3);

        tv_limit_value.setText(TextUtils.isEmpty(item.fieldset4) ? "" : item.fieldset4);
        tv_limit.setText(TextUtils.isEmpty(item.fieldset5) ? "" : item.fieldset5);

        tv_startMoney_value.setText(TextUtils.isEmpty(item.fieldset6) ? "" : item.fieldset6);
        tv_startMoney.setText(TextUtils.isEmpty(item.fieldset7) ? "" : item.fieldset7);

    }

}
