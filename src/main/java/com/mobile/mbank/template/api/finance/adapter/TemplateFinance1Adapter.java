/*
 * Binds one finance floor that shows up to two products side by side from the first two entries of
 * styleInfoList. It switches between a flush layout and a padded layout by isGap, and both live in
 * template_finance_item_1, with the unused one set to GONE. Each product slot shows name, rate
 * value and rate label from fieldset1 to fieldset3, and the padded layout also shows fieldset8.
 * Tapping a slot hands that entry, with the floor's floorType and styleType, to PushUtil.push.
 * Binding runs from onInitView through the base class into setDataToUI.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.common.util.PushUtil;

/**
 * 分割小标题模板
 */
public class TemplateFinance1Adapter extends TemplateFinance1BaseAdapter {

    /**
     * The type string is passed unchanged to TemplateGroupAdapter.
     */
    public TemplateFinance1Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        // Both layout variants sit in this one layout, so visibility alone chooses between them.
        return R.layout.template_finance_item_1;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        // Forwards to the base class, which binds the data at once through setDataToUI.
        super.onInitView(holder, item);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {

        // Views of the flush variant; the hasP group below belongs to the padded variant.
        LinearLayout root_view = holder.getView(R.id.root_template_finance_item_1);
        TextView tv_finance_name = holder.getView(R.id.tv_finance_name);
        TextView tv_finance_rate = holder.getView(R.id.tv_finance_rate);
        TextView tv_finance_rate_value = holder.getView(R.id.tv_finance_rate_value);
        View tv_fina_line_ver = holder.getView(R.id.tv_fina_line_ver);
        View tv_fina_line_horizontal = holder.getView(R.id.tv_fina_line_horizontal);
        RelativeLayout root_item_01 = holder.getView(R.id.root_template_finance_item_01);
        RelativeLayout root_item_02 = holder.getView(R.id.root_template_finance_item_02);
        TextView tv_finance_name_two = holder.getView(R.id.tv_finance_name_two);
        TextView tv_finance_rate_two = holder.getView(R.id.tv_finance_rate_two);
        TextView tv_finance_rate_value_two = holder.getView(R.id.tv_finance_rate_value_two);

        // Views of the padded variant; only these include the fieldset8 text views.
        LinearLayout root_view_hasP = holder.getView(R.id.root_template_finance_item_hasPadding);
        TextView tv_finance_point_hasP = holder.getView(R.id.tv_finance_point_hasP);
        TextView tv_finance_name_hasP = holder.getView(R.id.tv_finance_name_hasP);
        TextView tv_finance_rate_value_hasP = holder.getView(R.id.tv_finance_rate_value_hasP);
        TextView tv_finance_rate_hasP = holder.getView(R.id.tv_finance_rate_hasP);
        LinearLayout root_item_01_hasP = holder.getView(R.id.root_template_finance_item_01_hasP);
        LinearLayout root_item_02_hasP = holder.getView(R.id.root_template_finance_item_02_hasP);
        TextView tv_finance_point_two_hasP = holder.getView(R.id.tv_finance_point_two_hasP);
        TextView tv_finance_name_two_hasP = holder.getView(R.id.tv_finance_name_two_hasP);
        TextView tv_finance_rate_value_two_hasP = holder.getView(R.id.tv_finance_rate_value_two_hasP);
        TextView tv_finance_rate_two_hasP = holder.getView(R.id.tv_finance_rate_two_hasP);

        // Only an isGap of exactly "0" selects the flush layout; null, empty or any other value
        // falls to the padded branch.
        if (!TextUtils.isEmpty(groupItem.isGap) && "0".equals(groupItem.isGap)) {//顶格模式
            root_view_hasP.setVisibility(View.GONE);
            root_view.setVisibility(View.VISIBLE);

            // Slot one is filled only when there is at least one entry; with a null or empty list
            // its text and listener are left untouched.
            if (groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 0) {
                final TemplateChildInfo clickInfo = groupItem.styleInfoList.get(0);
                tv_finance_name.setText(TextUtils.isEmpty(clickInfo.fieldset1) ? "" : clickInfo.fieldset1);
                tv_finance_rate_value.setText(TextUtils.isEmpty(clickInfo.fieldset2) ? "" : clickInfo.fieldset2);
                tv_finance_rate.setText(TextUtils.isEmpty(clickInfo.fieldset3) ? "" : clickInfo.fieldset3);
                // clickInfo is final, so the anonymous listener captures this exact entry; every
                // rebind replaces the listener with one for the current entry.
                root_item_01.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, clickInfo);
                    }
                });
            }
            // With fewer than two entries, slot two's text and listener are cleared.
            if (groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 1) {
                final TemplateChildInfo clickInfo = groupItem.styleInfoList.get(1);
                tv_finance_name_two.setText(TextUtils.isEmpty(clickInfo.fieldset1) ? "" : clickInfo.fieldset1);
                tv_finance_rate_value_two.setText(TextUtils.isEmpty(clickInfo.fieldset2) ? "" : clickInfo.fieldset2);
                tv_finance_rate_two.setText(TextUtils.isEmpty(clickInfo.fieldset3) ? "" : clickInfo.fieldset3);
                root_item_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, clickInfo);
                    }
                });
            } else {
                tv_finance_name_two.setText("");
                tv_finance_rate_value_two.setText("");
                tv_finance_rate_two.setText("");
                root_item_02.setOnClickListener(null);
            }
            // An isShowLine of exactly "0" hides both dividers. The vertical one becomes INVISIBLE
            // and still takes up its space, while the horizontal one becomes GONE and takes none.
            if (!TextUtils.isEmpty(groupItem.isShowLine) && "0".equals(groupItem.isShowLine)) {
                tv_fina_line_ver.setVisibility(View.INVISIBLE);
                tv_fina_line_horizontal.setVisibility(View.GONE);
            } else {
                tv_fina_line_ver.setVisibility(View.VISIBLE);
                tv_fina_line_horizontal.setVisibility(View.VISIBLE);
                // Any other isShowLine value shows both lines, tinted by passing divlineColor and
                // "#DDE0E4" to ColorUtil.parseColor.
                tv_fina_line_ver.setBackgroundColor(ColorUtil.parseColor(groupItem.divlineColor, "#DDE0E4"));
                tv_fina_line_horizontal.setBackgroundColor(ColorUtil.parseColor(groupItem.divlineColor, "#DDE0E4"));
            }
        } else {//不顶格模式
            // Padded mode mirrors the flush branch, but it has no divider handling and adds the
            // fieldset8 text to each slot.
            root_view_hasP.setVisibility(View.VISIBLE);
            root_view.setVisibility(View.GONE);

            if (groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 0) {
                final TemplateChildInfo clickInfo = groupItem.styleInfoList.get(0);
                tv_finance_name_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset1) ? "" : clickInfo.fieldset1);
                tv_finance_rate_value_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset2) ? "" : clickInfo.fieldset2);
                tv_finance_rate_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset3) ? "" : clickInfo.fieldset3);
                // fieldset8 fills the extra text view that only the padded layout has.
                tv_finance_point_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset8) ? "" : clickInfo.fieldset8);
                root_item_01_hasP.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, clickInfo);
                    }
                });
            }
            if (groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 1) {
                final TemplateChildInfo clickInfo = groupItem.styleInfoList.get(1);
                tv_finance_name_two_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset1) ? "" : clickInfo.fieldset1);
                tv_finance_rate_value_two_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset2) ? "" : clickInfo.fieldset2);
                tv_finance_rate_two_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset3) ? "" : clickInfo.fieldset3);
                tv_finance_point_two_hasP.setText(TextUtils.isEmpty(clickInfo.fieldset8) ? "" : clickInfo.fieldset8);
                root_item_02_hasP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, clickInfo);
                    }
                });
            } else {
                // A one-entry list fills slot one and blanks slot two here, including its
                // fieldset8 text, and removes slot two's listener.
                tv_finance_name_two_hasP.setText("");
                tv_finance_rate_value_two_hasP.setText("");
                tv_finance_rate_two_hasP.setText("");
                tv_finance_point_two_hasP.setText("");
                root_item_02_hasP.setOnClickListener(null);
            }
        }


    }
}
