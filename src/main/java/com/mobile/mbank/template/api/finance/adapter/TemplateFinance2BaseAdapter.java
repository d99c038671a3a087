/*
 * Base RecyclerView adapter for finance-2 rows. It inflates one fixed layout per row and binds
 * each child entry, together with its floor, through the abstract setDataToUI. setData supplies
 * the floor and its child list and must run before any bind. Taps are reported by position through
 * OnItemClickListener.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.List;

/**
 * 基类
 */
public abstract class TemplateFinance2BaseAdapter extends BaseRecyclerViewAdapter {
    public Context mContext;
    private int mLayoutId;
    protected String mType;  //楼层类型
    protected TemplateGroupInfo mGroupItem;  //楼层数据
    protected List<TemplateChildInfo> mDataList;  //楼层数据
    protected OnItemClickListener onItemClickListener;


    /**
     * The context and layoutId are kept for creating every row's holder.
     */
    public TemplateFinance2BaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /***
     * 创建item布局
     * @param parent
     * @param viewType
     */
    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    /***
     * item布局与数据绑定
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, int position) {
        // Within this class mDataList is assigned only in setData, so binding reads from the list
        // passed in the last setData call.
        setDataToUI(holder, mDataList.get(position), position, mGroupItem);
    }

    /**
     * 绑定数据
     *
     * @param type
     * @param groupItem
     */
    public void setData(String type, TemplateGroupInfo groupItem) {
        this.mType = type;
        this.mGroupItem = groupItem;
        // Keeps a reference to the floor's own styleInfoList, not a copy, then refreshes every
        // row.
        this.mDataList = groupItem.styleInfoList;
        notifyDataSetChanged();
    }

    /**
     * 绑定点击事件回调
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置布局数据
     *
     * @param holder
     * @param childItem
     */
    protected abstract void setDataToUI(CommonViewHolder holder, TemplateChildInfo childItem, int position,TemplateGroupInfo groupItem);


    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onClick(int position);
    }
}
