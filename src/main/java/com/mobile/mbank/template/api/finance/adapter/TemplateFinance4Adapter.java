/*
 * Renders a template-4 floor as three product slots in one of two layouts: a no-gap 4-1 layout
 * with a horizontal divider, or a gapped 4-2 layout. onInitView stores the views of both layouts
 * in fields shared by the whole adapter. setDataToUI then shows one layout and fills its three
 * slots from the first three children of the group. Each filled slot's tap pushes its child with
 * the group's floorType and styleType. The shared fields mean both calls must run, in that order,
 * for the same holder.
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
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.common.util.PushUtil;

/**
 * 模版 4
 *
 */
public class TemplateFinance4Adapter extends TemplateGroupAdapter {

    /**
     * Slot roots of the no-gap 4-1 layout; a tap on a filled slot pushes the matching child.
     */
    private RelativeLayout root_item_01;
    private RelativeLayout root_item_02;
    private RelativeLayout root_item_03;

    /**
     * Slot roots of the gapped 4-2 layout, filled by the same rules as the 4-1 slots.
     */
    private LinearLayout root_item_01_hasP;
    private LinearLayout root_item_02_hasP;
    private LinearLayout root_item_03_hasP;


    /**
     * Per-slot name, unit and value texts. The number in each name is the slot, 1 to 3, and _hasP
     * marks the 4-2 copy.
     */
    private TextView tv_finance_name_1;
    private TextView tv_finance_name_1_hasP;
    private TextView tv_finance_rate_1;
    private TextView tv_finance_rate_1_hasP;
    private TextView tv_finance_rate_value_1;
    private TextView tv_finance_rate_value_1_hasP;

    private TextView tv_finance_name_2;
    private TextView tv_finance_name_2_hasP;
    private TextView tv_finance_rate_2;
    private TextView tv_finance_rate_2_hasP;
    private TextView tv_finance_rate_value_2;
    private TextView tv_finance_rate_value_2_hasP;

    private TextView tv_finance_name_3;
    private TextView tv_finance_name_3_hasP;
    private TextView tv_finance_rate_3;
    private TextView tv_finance_rate_3_hasP;
    private TextView tv_finance_rate_value_3;
    private TextView tv_finance_rate_value_3_hasP;

    /**
     * Divider views found in onInitView; of these, setDataToUI changes only the horizontal one.
     */
    private View tv_fina_line_ver_1;
    private View tv_fina_line_ver_2;
    private View tv_fina_line_horizontal;

    /**
     * Containers of the two layouts; setDataToUI makes one of them visible and the other GONE.
     */
    private LinearLayout root_item_41;
    private LinearLayout root_item_42;

    public TemplateFinance4Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_finance_item_4;
    }

    /**
     * Every view reference goes into adapter-wide fields, overwriting whatever an earlier holder
     * stored. setDataToUI must therefore run for this same holder before another onInitView, or it
     * writes into the wrong row's views.
     */
    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {

        //item 模版 4-1
        root_item_41 = (LinearLayout) holder.getView(R.id.root_template_finance_item_41);
        root_item_01 = (RelativeLayout) holder.getView(R.id.root_finance_item_01);
        tv_finance_name_1 = (TextView) holder.getView(R.id.tv_finance_name_1);//文本
        tv_finance_rate_1 = (TextView) holder.getView(R.id.tv_finance_rate_1);//单位
        tv_finance_rate_value_1 = (TextView) holder.getView(R.id.tv_finance_rate_value_1);//数值

        root_item_02 = (RelativeLayout) holder.getView(R.id.root_finance_item_02);
        tv_finance_name_2 = (TextView) holder.getView(R.id.tv_finance_name_2);
        tv_finance_rate_2 = (TextView) holder.getView(R.id.tv_finance_rate_2);
        tv_finance_rate_value_2 = (TextView) holder.getView(R.id.tv_finance_rate_value_2);

        root_item_03 = (RelativeLayout) holder.getView(R.id.root_finance_item_03);
        tv_finance_name_3 = (TextView) holder.getView(R.id.tv_finance_name_3);
        tv_finance_rate_3 = (TextView) holder.getView(R.id.tv_finance_rate_3);
        tv_finance_rate_value_3 = (TextView) holder.getView(R.id.tv_finance_rate_value_3);
        tv_fina_line_ver_1 = holder.getView(R.id.tv_fina_line_ver_1);
        tv_fina_line_ver_2 = holder.getView(R.id.tv_fina_line_ver_2);
        tv_fina_line_horizontal = holder.getView(R.id.tv_fina_line_horizontal);

        //item 模版 4-2
        root_item_42 = (LinearLayout) holder.getView(R.id.root_template_finance_item_42);
        root_item_01_hasP = (LinearLayout) holder.getView(R.id.root_finance_item_01_hasP);
        tv_finance_name_1_hasP = (TextView) holder.getView(R.id.tv_finance_name_1_hasP);
        tv_finance_rate_value_1_hasP = (TextView) holder.getView(R.id.tv_finance_rate_value_1_hasP);
        tv_finance_rate_1_hasP = (TextView) holder.getView(R.id.tv_finance_rate_1_hasP);

        root_item_02_hasP = (LinearLayout) holder.getView(R.id.root_finance_item_02_hasP);
        tv_finance_name_2_hasP = (TextView) holder.getView(R.id.tv_finance_name_2_hasP);
        tv_finance_rate_value_2_hasP = (TextView) holder.getView(R.id.tv_finance_rate_value_2_hasP);
        tv_finance_rate_2_hasP = (TextView) holder.getView(R.id.tv_finance_rate_2_hasP);

        root_item_03_hasP = (LinearLayout) holder.getView(R.id.root_finance_item_03_hasP);
        tv_finance_name_3_hasP = (TextView) holder.getView(R.id.tv_finance_name_3_hasP);
        tv_finance_rate_value_3_hasP = (TextView) holder.getView(R.id.tv_finance_rate_value_3_hasP);
        tv_finance_rate_3_hasP = (TextView) holder.getView(R.id.tv_finance_rate_3_hasP);


    }

    /**
     * Shows at most three children, at indexes 0, 1 and 2, and ignores any extra ones. A missing
     * second or third child clears its slot's text and click listener; a missing first child's
     * slot keeps its previous text and click listener.
     */
    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        // Only an isGap of exactly "0" picks the no-gap 4-1 layout. A null, empty or any other
        // value, such as "1", falls to the gapped 4-2 layout. The hidden layout keeps its old
        // contents but takes no space.
        if (!TextUtils.isEmpty(groupItem.isGap) && "0".equals(groupItem.isGap)) {//无间隙
            root_item_41.setVisibility(View.VISIBLE);
            root_item_42.setVisibility(View.GONE);

            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 0) {
                // The child is captured as final so the click handler pushes the child bound at
                // this moment, together with the group's floorType and styleType.
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(0);
                // Null or empty fields show as empty text, so a reused row never keeps a stale
                // value in that view.
                tv_finance_name_1.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_1.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_1.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            }

            // Worked case: with two children, slots 1 and 2 are filled and the size > 2 check
            // fails, so slot 3 is blanked and its listener removed. With five children, only slots
            // 1 to 3 are filled.
            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 1) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(1);
                tv_finance_name_2.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_2.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_2.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            } else {
                // Blanking keeps a reused row from showing a child left over from a longer list
                // bound earlier. Removing the listener stops the emptied slot from pushing that
                // old child.
                tv_finance_name_2.setText("");
                tv_finance_rate_value_2.setText("");
                tv_finance_rate_2.setText("");
                root_item_02.setOnClickListener(null);
            }

            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 2) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(2);
                tv_finance_name_3.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_3.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_3.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            } else {
                tv_finance_name_3.setText("");
                tv_finance_rate_value_3.setText("");
                tv_finance_rate_3.setText("");
                root_item_03.setOnClickListener(null);
            }

            //分隔栏
            if (!TextUtils.isEmpty(groupItem.isShowLine) && "0".equals(groupItem.isShowLine)) {
                tv_fina_line_horizontal.setVisibility(View.GONE);
            } else {
                tv_fina_line_horizontal.setVisibility(View.VISIBLE);
                tv_fina_line_horizontal.setBackgroundColor(ColorUtil.parseColor(groupItem.divlineColor, "#DDE0E4"));
            }

        } else {
            // This branch does not touch any divider view, so the divider's state is whatever the
            // layout or an earlier 4-1 bind left.
            root_item_41.setVisibility(View.GONE);
            root_item_42.setVisibility(View.VISIBLE);

            // Same slot rules as the 4-1 branch, applied to the _hasP views: slot 1 is only ever
            // filled, and slots 2 and 3 are filled or blanked.
            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 0) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(0);
                tv_finance_name_1_hasP.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_1_hasP.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_1_hasP.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_01_hasP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            }


            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 1) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(1);
                tv_finance_name_2_hasP.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_2_hasP.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_2_hasP.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_02_hasP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            } else {
                tv_finance_name_2_hasP.setText("");
                tv_finance_rate_value_2_hasP.setText("");
                tv_finance_rate_2_hasP.setText("");
                root_item_02_hasP.setOnClickListener(null);
            }


            // A group with fewer than three children blanks this slot and removes its listener,
            // just as slot 3 is handled in the 4-1 branch.
            if (null != groupItem.styleInfoList && groupItem.styleInfoList.size() > 2) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(2);
                tv_finance_name_3_hasP.setText(TextUtils.isEmpty(childInfo.fieldset1) ? "" : childInfo.fieldset1);
                tv_finance_rate_value_3_hasP.setText(TextUtils.isEmpty(childInfo.fieldset2) ? "" : childInfo.fieldset2);
                tv_finance_rate_3_hasP.setText(TextUtils.isEmpty(childInfo.fieldset3) ? "" : childInfo.fieldset3);
                root_item_03_hasP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
            } else {
                tv_finance_name_3_hasP.setText("");
                tv_finance_rate_value_3_hasP.setText("");
                tv_finance_rate_3_hasP.setText("");
                root_item_03_hasP.setOnClickListener(null);
            }

        }

    }

}
