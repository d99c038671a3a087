/*
 * Renders a finance floor as a vertical RecyclerView of product rows, one row per styleInfoList
 * entry. onInitView sizes the list to fit every row, builds a TemplateFinance2BaseAdapter and
 * attaches it. setDataToUI later fetches that same adapter from the RecyclerView and hands it the
 * floor data. A tap on a row pushes that row's entry through PushUtil.push, with the floor's
 * floorType and styleType.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.ArrayList;

/**
 * 分割小标题模板列表
 */
public class TemplateFinance2Adapter extends TemplateGroupAdapter  {


    public TemplateFinance2Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_finance_item_2;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {

        RecyclerView listRv = (RecyclerView)holder.getView(R.id.rv_template_finance_item_list_2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        int height;
        final ArrayList<TemplateChildInfo> list;
        if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 0) {
            list = item.styleInfoList;
            // The list is sized to fit its rows exactly at dp78_5 each, so three entries give
            // three times that dimension; a null or empty list still reserves one row's height.
            height = mContext.getResources().getDimensionPixelSize(R.dimen.dp78_5) * item.styleInfoList.size();
        } else {
            list = new ArrayList<>();
            height = mContext.getResources().getDimensionPixelSize(R.dimen.dp78_5);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        listRv.setLayoutParams(layoutParams);

        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        // Fixed size is declared because the height was already fixed above.
        listRv.setHasFixedSize(true);

        // Both branches build a TemplateFinance22Adapter with template_finance_item_2_2, so mType
        // does not change the row type here.
        TemplateFinance2BaseAdapter adapter = getAdapterByType();
        adapter.setDateList(list,true);
        adapter.setOnItemClickListener(new TemplateFinance2BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Looks the entry up in the list captured at init, using the position that the row
                // reports.
                PushUtil.push(mContext, item.floorType, item.styleType,list.get(position));
            }
        });
        listRv.setAdapter(adapter);
    }


    private TemplateFinance2BaseAdapter getAdapterByType() {
        TemplateFinance2BaseAdapter adapter;
        switch (mType) {
            case "01":
                adapter = new TemplateFinance22Adapter(mContext, R.layout.template_finance_item_2_2);
                break;
            default:
                adapter = new TemplateFinance22Adapter(mContext, R.layout.template_finance_item_2_2);
                break;
        }
        return adapter;
    }


    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = (RecyclerView)holder.getView(R.id.rv_template_finance_item_list_2);

        // Relies on onInitView having already attached the adapter to this RecyclerView; if it has
        // not, getAdapter returns null.
        TemplateFinance2BaseAdapter adapter = (TemplateFinance2BaseAdapter) listRv.getAdapter();
        // setData replaces the row list with item.styleInfoList and refreshes the rows.
        adapter.setData(mType ,item);
    }


}
