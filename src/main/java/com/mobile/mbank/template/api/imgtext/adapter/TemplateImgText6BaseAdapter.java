/*
 * Adapter for the cells inside a grid template's nested RecyclerView. Each cell inflates the
 * layout id given at construction and shows one TemplateChildInfo. The click handler reads
 * floorType and styleType from mGroupItem, which only setData assigns, so setData must run before
 * any cell is clicked. Each bind copies the base class's mList into mDataList, so cells show
 * whatever list the base adapter holds when they are bound.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.List;

/**
 * 图文模板 六宫格模板 子模板
 */
public abstract class TemplateImgText6BaseAdapter extends BaseRecyclerViewAdapter {

    /**
     * mLayoutId is the single layout used by every cell.
     */
    private Context mContext;
    private int mLayoutId;
    /**
     * Reassigned from mList on each bind and from the group item in setData. The click handler
     * reads it at click time, not at bind time.
     */
    private List<TemplateChildInfo> mDataList;

    protected String mType;
    protected TemplateGroupInfo mGroupItem;

    public TemplateImgText6BaseAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        // viewType is ignored: all cells share one layout.
        return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {
        mDataList = mList;
        // Only the root view is required. The other views may be missing from a cell layout, but a
        // missing root makes setOnClickListener throw NullPointerException.
        RelativeLayout rootRl = holder.getView(R.id.rl_template_img_text_item_root);
        ImageView iconIv = holder.getView(R.id.iv_template_img_text_item_icon);
        TextView titleTv = holder.getView(R.id.iv_template_img_text_item_title);
        TextView descTv = holder.getView(R.id.iv_template_img_text_item_desc);
        TextView timeTv = holder.getView(R.id.iv_template_img_text_item_time);
        setDataToUI(rootRl, iconIv, titleTv, descTv, timeTv, mDataList.get(position));
        // position is captured at bind time, so a click sends the entry at that index of mDataList
        // as the list stands when the click happens.
        rootRl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PushUtil.push(mContext,mGroupItem.floorType,mGroupItem.styleType,mDataList.get(position));
            }
        });
    }

    /**
     * Null views are skipped, so a cell layout may leave out any of them. Null text clears the
     * view.
     */
    protected void setDataToUI(RelativeLayout rootRl, ImageView iconIv, TextView titleTv, TextView descTv, TextView timeTv, TemplateChildInfo item) {
        if (iconIv != null) {
            ImageUtil.loadImage(iconIv, "", item.picUrl);
        }
        if (titleTv != null) {
            titleTv.setText(item.title);
        }
        if (descTv != null) {
            descTv.setText(item.subTitle);
        }
        if (timeTv != null) {
            timeTv.setText(item.instructions);
        }
    }

    /**
     * Stores the type and group item and points mDataList at the group's styleInfoList.
     * notifyDataSetChanged then rebinds every visible cell.
     */
    public void setData(String type, TemplateGroupInfo item) {
        mType = type;
        mGroupItem = item;
        mDataList = item.styleInfoList;
        notifyDataSetChanged();
    }

}
