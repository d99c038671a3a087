/*
 * Renders a grid or strip row by hosting a nested RecyclerView whose cells are the entries of the
 * item's styleInfoList. The type code held in mType drives both the layout manager and the cell
 * layout. "03" and "04" give vertical grids of two and three columns, and "05" to "08" give a
 * horizontal list. onInitView builds the nested adapter for each holder, and setDataToUI later
 * reads it back from the RecyclerView and hands it the current type and group item.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

/**
 * 图文模板 六宫格模板 子模板
 */
public class TemplateImgText6Adapter extends TemplateGroupAdapter {

    public TemplateImgText6Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_img_text_item_6;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        // The view with this id must be a RecyclerView in template_img_text_item_6.
        RecyclerView listRv = (RecyclerView) holder.getView(R.id.rv_template_img_text_item_list);
        // For types outside "03" to "08", no layout manager is set here.
        setLayoutManager(listRv);
        listRv.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when the cell data changes.
        listRv.setHasFixedSize(true);
        TemplateImgText6BaseAdapter adapter = getAdapterByType();
        // Seeds the cells with the group's entries; setDataToUI later replaces them through
        // setData.
        adapter.setDateList(item.styleInfoList, true);
        listRv.setAdapter(adapter);
    }

    private void setLayoutManager(RecyclerView listRv) {
        switch (mType) {
            case "03":
                // Two columns: six entries fill three rows of two.
                GridLayoutManager gridLayoutManager3x2 = new GridLayoutManager(mContext, 2);
                gridLayoutManager3x2.setOrientation(GridLayoutManager.VERTICAL);
                listRv.setLayoutManager(gridLayoutManager3x2);
                break;
            case "04":
                // Three columns: six entries fill two rows of three.
                GridLayoutManager gridLayoutManager4x3 = new GridLayoutManager(mContext, 3);
                gridLayoutManager4x3.setOrientation(GridLayoutManager.VERTICAL);
                listRv.setLayoutManager(gridLayoutManager4x3);
                break;
            case "05":
            case "06":
            case "07":
            case "08":
                // Types "05" to "08" lay all entries out in a single horizontally scrolling row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listRv.setLayoutManager(linearLayoutManager);
                break;
            default:
                break;
        }
    }

    /**
     * Every branch builds a TemplateImgText61Adapter and only the cell layout differs, so the
     * result is never null. Any type not listed, including "01", falls to item_6_1. A null mType
     * throws NullPointerException at the switch.
     */
    private TemplateImgText6BaseAdapter getAdapterByType() {
        TemplateImgText6BaseAdapter adapter = null;
        switch (mType) {
            case "03":// baseview 3宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_2);
                break;
            case "04":// baseview 4宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_4);
                break;
            case "05":// scale 3宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_6);
                break;
            case "06":// scale 4宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_7);
                break;
            case "07":// scale 6宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_8);
                break;
            case "08":// scale 9宫格
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_9);
                break;
            default:// baseview 6宫格(model 01)
                adapter = new TemplateImgText61Adapter(mContext, R.layout.template_img_text_item_6_1);
                break;
        }
        return adapter;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = (RecyclerView) holder.getView(R.id.rv_template_img_text_item_list);
        // The cast relies on onInitView having attached a TemplateImgText6BaseAdapter to this
        // holder's RecyclerView. getAdapter returns null when none is set, and setData would then
        // throw.
        TemplateImgText6BaseAdapter adapter = (TemplateImgText6BaseAdapter) listRv.getAdapter();
        // setData stores the group item for click handling, replaces the cell list and triggers a
        // full rebind of the cells.
        adapter.setData(mType, item);
    }

}
