/*
 * Outer adapter for a group whose children scroll horizontally. When a group view is created,
 * onInitView sizes a RecyclerView, chooses a child adapter by mType and connects item clicks to
 * PushUtil.push. Each later setDataToUI fetches that same adapter back from the RecyclerView and
 * hands it the type and group item. setDataToUI therefore relies on onInitView having already
 * attached the adapter.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.ArrayList;

public class TemplateRegular1Adapter extends TemplateGroupAdapter {


    public TemplateRegular1Adapter(Context context, String type) {
        super(context,type);

    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_regular_item_1;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        RecyclerView listRv = holder.getView(R.id.rv_template_regular_item_list);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The list height is the dp151 dimension, or dp119 for type "02", which uses the card
        // layout.
        int listHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp151);
        if (mType.equals("02")){
            listHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp119);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
        listRv.setLayoutParams(layoutParams);
        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setHasFixedSize(true);
        TemplateRegular1BaseAdapter adapter = getAdapterByType();
        ArrayList<TemplateChildInfo> styleInfoList;
        // A null group, null list or empty list gives the child adapter an empty list instead.
        if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 0) {
             styleInfoList = item.styleInfoList;

        } else {
             styleInfoList = new ArrayList<>();
        }
        adapter.setDateList(styleInfoList,true);

        adapter.setOnItemClickListener(new TemplateRegular1BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Looks up the clicked child in the group item passed to onInitView and pushes it
                // with that group's floorType and styleType.
                PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(position));
            }
        });
        listRv.setAdapter(adapter);

    }

    private TemplateRegular1BaseAdapter getAdapterByType() {
        TemplateRegular1BaseAdapter adapter;
        // Type "02" gets the card adapter, while "03" and every other type get
        // TemplateRegular11Adapter. Only "02" and "03" get click wiring in the base binding.
        switch (mType) {
            case "03":
                adapter = new TemplateRegular11Adapter(mContext, R.layout.template_regular_item_1_1);
                break;
            case "02":
                adapter = new TemplateRegular12Adapter(mContext, R.layout.template_regular_item_1_2);
                break;
            default:
                adapter = new TemplateRegular11Adapter(mContext, R.layout.template_regular_item_1_1);
                break;
        }
        return adapter;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = holder.getView(R.id.rv_template_regular_item_list);
        TemplateRegular1BaseAdapter adapter = (TemplateRegular1BaseAdapter) listRv.getAdapter();
        // setData replaces the child adapter's type, group and list and rebinds all rows, so a
        // recycled group view shows the new group's children.
        adapter.setData(mType,item);
    }


}
