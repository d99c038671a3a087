/*
 * Renders a template-5 floor as one product card built from the group's first child. The card has
 * a name, a value, up to three description labels with vertical separators between them, and an
 * action button that pushes that child. onInitView stores the holder's views in fields shared by
 * the whole adapter, and setDataToUI writes into them, so both must run in that order for the same
 * holder. A horizontal divider, controlled by the group's isShowLine and divlineColor, can show
 * under the card.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.common.util.PushUtil;

/**
 * 模版 5
 *
 */
public class TemplateFinance5Adapter extends TemplateGroupAdapter {

    private LinearLayout ll_root;

    /**
     * Texts of the single card; the three Des labels show fieldset8, fieldset4 and fieldset7 in
     * that order.
     */
    private TextView tv_productName;
    private TextView tv_rateValue;
    private TextView tv_riskDes;
    private TextView tv_investLimitDes;
    private TextView tv_startMoneyDes;
    private TextView tv_finance_btn;

    private View v_verticalLine_1;
    private View v_verticalLine_2;
    private View v_horizontalLine_1;

    public TemplateFinance5Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_finance_item_5;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        ll_root = (LinearLayout) holder.getView(R.id.ll_template_finance_root5);
        tv_productName = (TextView) holder.getView(R.id.tv_finance_productName);
        tv_rateValue = (TextView) holder.getView(R.id.tv_finance_rateValue);
        tv_riskDes = (TextView) holder.getView(R.id.tv_finance_riskDes);
        tv_investLimitDes = (TextView) holder.getView(R.id.tv_finance_investLimitDes);
        tv_startMoneyDes = (TextView) holder.getView(R.id.tv_finance_startMoneyDes);
        tv_finance_btn = (TextView) holder.getView(R.id.tv_finance_btn);

        v_verticalLine_1 = holder.getView(R.id.v_verticalLine_1);
        v_verticalLine_2 = holder.getView(R.id.v_verticalLine_2);
        v_horizontalLine_1 = holder.getView(R.id.v_horizontalLine_1);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        // Only an isShowLine of exactly "1" shows the divider; null, empty or any other value
        // hides it. This is the reverse of template 4, where only "0" hides it. "#DDE0E4" is
        // passed to ColorUtil.parseColor alongside divlineColor.
        if (!TextUtils.isEmpty(groupItem.isShowLine) && "1".equals(groupItem.isShowLine)) {
            v_horizontalLine_1.setVisibility(View.VISIBLE);
            v_horizontalLine_1.setBackgroundColor(ColorUtil.parseColor(groupItem.divlineColor, "#DDE0E4"));
        } else {
            v_horizontalLine_1.setVisibility(View.GONE);
        }

        // Children after the first are ignored. With a null or empty list nothing below runs, so
        // the card keeps the text, visibility and button listener of its previous bind.
        if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 0) {
            final TemplateChildInfo childInfo = groupItem.styleInfoList.get(0);
            tv_productName.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
            tv_rateValue.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
            // All three labels are made visible first because an earlier bind may have hidden
            // them. The branches below then hide only the labels whose field is empty.
            tv_riskDes.setVisibility(View.VISIBLE);
            tv_investLimitDes.setVisibility(View.VISIBLE);
            tv_startMoneyDes.setVisibility(View.VISIBLE);
            // A separator shows only between two shown labels: the first needs both fieldset8 and
            // fieldset4, and the second needs fieldset7 plus either of the other two. Example:
            // with fieldset8 empty and fieldset4 and fieldset7 set, riskDes and the first
            // separator are hidden, and the second separator sits between the two remaining
            // labels.
            if (!TextUtils.isEmpty(childInfo.fieldset8)) {
                tv_riskDes.setText(childInfo.fieldset8);
                if (!TextUtils.isEmpty(childInfo.fieldset4)) {
                    v_verticalLine_1.setVisibility(View.VISIBLE);
                    tv_investLimitDes.setText(childInfo.fieldset4);
                    if (!TextUtils.isEmpty(childInfo.fieldset7)) {
                        v_verticalLine_2.setVisibility(View.VISIBLE);
                        tv_startMoneyDes.setText(childInfo.fieldset7);
                    } else {
                        v_verticalLine_2.setVisibility(View.GONE);
                        tv_startMoneyDes.setVisibility(View.GONE);
                    }
                } else {
                    v_verticalLine_1.setVisibility(View.GONE);
                    tv_investLimitDes.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(childInfo.fieldset7)) {
                        v_verticalLine_2.setVisibility(View.VISIBLE);
                        tv_startMoneyDes.setText(childInfo.fieldset7);
                    } else {
                        v_verticalLine_2.setVisibility(View.GONE);
                        tv_startMoneyDes.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_riskDes.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(childInfo.fieldset4)) {
                    v_verticalLine_1.setVisibility(View.GONE);
                    tv_investLimitDes.setText(childInfo.fieldset4);
                    if (!TextUtils.isEmpty(childInfo.fieldset7)) {
                        v_verticalLine_2.setVisibility(View.VISIBLE);
                        tv_startMoneyDes.setText(childInfo.fieldset7);
                    } else {
                        v_verticalLine_2.setVisibility(View.GONE);
                        tv_startMoneyDes.setVisibility(View.GONE);
                    }
                } else {
                    v_verticalLine_1.setVisibility(View.GONE);
                    tv_investLimitDes.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(childInfo.fieldset7)) {
                        v_verticalLine_2.setVisibility(View.GONE);
                        tv_startMoneyDes.setText(childInfo.fieldset7);
                    } else {
                        v_verticalLine_2.setVisibility(View.GONE);
                        tv_startMoneyDes.setVisibility(View.GONE);
                    }
                }
            }

            // Empty buttonName gives empty button text. The background comes from buttonBGGroud,
            // with "#3671ff" passed to ColorUtil.parseColor alongside it.
            tv_finance_btn.setText(TextUtils.isEmpty(childInfo.buttonName) ? "" : childInfo.buttonName);
            tv_finance_btn.setBackgroundColor(ColorUtil.parseColor(childInfo.buttonBGGroud, "#3671ff"));
            // Only the button, not the whole card, pushes the first child with the group's
            // floorType and styleType.
            tv_finance_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                }
            });
        }
    }
}
