/*
 * Renders finance floor 6 as a horizontally scrolling row of product cards. onInitView builds the
 * RecyclerView, picks a child adapter from mType, loads the group's styleInfoList into it, and
 * sends card taps to PushUtil with the group's floor and style types. setDataToUI later fetches
 * that same adapter back from the RecyclerView and hands it the type and the group. onInitView
 * therefore has to run before setDataToUI on a given holder.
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
 * Description:理财楼层6适配器
 */
public class TemplateFinance6Adapter extends TemplateGroupAdapter {

    public TemplateFinance6Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_finance_item_6;
    }

    @Override
    protected void onInitView(CommonViewHolder commonViewHolder, final TemplateGroupInfo item) {
        RecyclerView listRv = commonViewHolder.getView(R.id.rv_template_finance_item_list_6);
        // Horizontal orientation makes the cards scroll sideways in a single row.
        final LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setHasFixedSize(true);
        final TemplateFinance2BaseAdapter adapter = getAdapterByType();
        final ArrayList<TemplateChildInfo> list;
        // A null group, or a null or empty styleInfoList, falls back to an empty list, so the
        // child adapter starts with no cards instead of a null source.
        if (null != item && null != item.styleInfoList && item.styleInfoList.size() > 0) {
            list = item.styleInfoList;
        } else {
            list = new ArrayList<>();
        }
        adapter.setDateList(list, true);
        adapter.setOnItemClickListener(new TemplateFinance2BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the list captured at init time, so a tap on card 2 pushes
                // list.get(2) with this group's floorType and styleType.
                PushUtil.push(mContext, item.floorType, item.styleType, list.get(position));
            }
        });
        listRv.setAdapter(adapter);
    }

    /**
     * 根据 mType 获取对应的适配器
     *
     * @return adapter
     */
    private TemplateFinance2BaseAdapter getAdapterByType() {
        // Type 06 and every other type both resolve to TemplateFinance61Adapter with the
        // template_finance_item_6_1 layout, so every type renders the same card.
        TemplateFinance2BaseAdapter adapter;
        switch (mType) {
            case "06":
                adapter = new TemplateFinance61Adapter(mContext, R.layout.template_finance_item_6_1);
                break;
            default:
                adapter = new TemplateFinance61Adapter(mContext, R.layout.template_finance_item_6_1);
                break;
        }
        return adapter;
    }

    @Override
    protected void setDataToUI(CommonViewHolder commonViewHolder, TemplateGroupInfo item) {
        RecyclerView listRv = commonViewHolder.getView(R.id.rv_template_finance_item_list_6);
        // The cast expects the TemplateFinance2BaseAdapter that onInitView installed on this
        // RecyclerView.
        TemplateFinance2BaseAdapter adapter = (TemplateFinance2BaseAdapter) listRv.getAdapter();
        adapter.setData(mType, item);
    }
}
