/*
 * Base for the regular-product child adapters. It inflates the layout id given at construction,
 * wires row clicks for some types, and hands each row to a subclass's setDataToUI together with
 * the group item. Type, group item and row list all arrive together through setData. setData must
 * run before rows are bound, because mDataList is only assigned there.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.List;

public abstract class TemplateRegular1BaseAdapter extends BaseRecyclerViewAdapter {
    public  Context mContext;
    private int mLayoutId;
    protected OnItemClickListener onItemClickListener;
    protected TemplateGroupInfo mGroupItem;
    protected String mType;
    /**
     * Replaced as a whole by setData; the list is the group item's own styleInfoList.
     */
    private List<TemplateChildInfo> mDataList;

    public TemplateRegular1BaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {

        // Type "02" rows use the CardView root of the card layout, and type "03" rows use the
        // RelativeLayout root of the other layout. Any other type gets no click listener here.
        if (!TextUtils.isEmpty(mType) && "02".equals(mType)) {
            CardView rootView = holder.getView(R.id.root_template_regular_item_1_2);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound, not one read at
                        // click time.
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(mType) && "03".equals(mType)) {
            RelativeLayout rootView = holder.getView(R.id.root_template_regular_item_1_1);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }

        setDataToUI(holder, mDataList.get(position),position,mGroupItem);
    }

    protected abstract void setDataToUI(CommonViewHolder holder, TemplateChildInfo mChildInfo,int position,TemplateGroupInfo mGroupItem);

    public void setData(String type,TemplateGroupInfo item) {
        this.mType = type;
        this.mGroupItem = item;
        this.mDataList = item.styleInfoList;
        // Rebinds every row so all of them pick up the new type and group item.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
