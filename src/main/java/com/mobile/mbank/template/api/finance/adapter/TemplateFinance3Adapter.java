/*
 * Renders a template-3 floor as a horizontally scrolling list whose cards are bound by
 * TemplateFinance31Adapter. onInitView sets up the layout manager, builds the inner adapter, gives
 * it the group's children and attaches a click handler. That handler pushes the tapped child with
 * the group's floorType and styleType. setDataToUI then takes the inner adapter back from the
 * RecyclerView and hands it mType and the group, so it depends on onInitView having run first for
 * the same holder.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.ArrayList;

/**
 * 模版 3
 *
 */
public class TemplateFinance3Adapter extends TemplateGroupAdapter {

    public TemplateFinance3Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_finance_item_3;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        RecyclerView listRv = (RecyclerView) holder.getView(R.id.rv_template_finance_item_list_3);
        // A horizontal LinearLayoutManager lets the cards scroll sideways inside the single group
        // row.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setHasFixedSize(true);

        TemplateFinance2BaseAdapter adapter = getAdapterByType();
        // A null group, a null list or an empty list gives a fresh empty list, so the row shows no
        // cards. The same final list goes to both the adapter and the click handler, so a tapped
        // position indexes the cards actually shown.
        final ArrayList<TemplateChildInfo> list = (null != item && null != item.styleInfoList && item.styleInfoList.size() > 0) ? item.styleInfoList : new ArrayList<TemplateChildInfo>();
        adapter.setDateList(list, true);
        adapter.setOnItemClickListener(new TemplateFinance2BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PushUtil.push(mContext, item.floorType, item.styleType, list.get(position));
            }
        });
        listRv.setAdapter(adapter);
    }

    /**
     * 根据模版 type 值，区分出不同的模版排版，目前只有 3-1
     */
    private TemplateFinance2BaseAdapter getAdapterByType() {
        TemplateFinance31Adapter adapter = null;
        // Every mType, including "01", builds the same 3-1 adapter with the 3-1 card layout.
        // Because this is a switch on a String, mType must not be null.
        switch (mType) {
            case "01":
                adapter = new TemplateFinance31Adapter(mContext, R.layout.template_finance_item_3_1);
                break;
            default:
                adapter = new TemplateFinance31Adapter(mContext, R.layout.template_finance_item_3_1);
                break;
        }
        return adapter;
    }


    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = (RecyclerView) holder.getView(R.id.rv_template_finance_item_list_3);
        // The cast and the call rely on onInitView having set a TemplateFinance2BaseAdapter on
        // this RecyclerView for this holder.
        TemplateFinance2BaseAdapter adapter = (TemplateFinance2BaseAdapter) listRv.getAdapter();
        adapter.setData(mType, item);
    }


}
