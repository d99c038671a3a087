/*
 * Backs the cell grid inside grid floors. It inflates each cell from the layout id given at
 * construction, shows the product's icon and name, and forwards cell taps to an
 * OnItemClickListener with the product as payload. What a position shows at bind time comes from
 * the base class's mList, which is copied into mDataList on each bind. setData records the group,
 * points mDataList at the first style's products and requests a full rebind.
 */
package com.mobile.mbank.template.api.grid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;
import com.mobile.mbank.template.api.common.util.OnItemClickListener;

import java.util.List;

/**
 * 九宫格adpter
 */
public class TemplateGridDataAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private int mLayoutId;
    private List<TemplateProductInfo> mDataList;//数据源
    /**
     * Holds the group last passed to setData.
     */
    protected TemplateGroupInfo mGroupItem;
    /**
     * This listener is optional; when it is null, taps on cells do nothing.
     */
    private OnItemClickListener mItemClickListener;

    public TemplateGridDataAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }


    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        // Every view type uses the same layout id, so all cells share one layout.
        return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {
        // mDataList is refreshed from mList on each bind, so the base class's list decides what
        // each position shows.
        mDataList = mList;
        LinearLayout rootRl = (LinearLayout) holder.getView(R.id.rl_template_grid_item_02_parent);
        ImageView iconIv = (ImageView) holder.getView(R.id.grid_item_iv);
        TextView titleTv = (TextView) holder.getView(R.id.grid_item_tv);

        // With a null or empty source, nothing is tagged or filled, and the cell stays as
        // inflated.
        if (mDataList != null && mDataList.size() > 0) {
            // The product is stored through the holder under the root's id, and the click handler
            // passes view.getTag(), so the listener receives this position's TemplateProductInfo.
            holder.setTag(rootRl.getId(), mDataList.get(position));
            setDataToUI(rootRl, iconIv, titleTv, mDataList.get(position));
            rootRl.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, view.getTag());
                    }
                }
            });
        }
    }

    protected void setDataToUI(LinearLayout rootRl, ImageView iconIv, TextView titleTv, TemplateProductInfo item) {
        // An empty IconX2 or menuName skips that view, so a recycled cell keeps whatever icon or
        // name it showed before.
        if (iconIv != null && !TextUtils.isEmpty(item.IconX2))
            ImageUtil.loadImage(iconIv, "", item.IconX2);
        if (titleTv != null && !TextUtils.isEmpty(item.menuName))
            titleTv.setText(item.menuName);
    }

    public void setData(TemplateGroupInfo item) {
        this.mGroupItem = item;
        // Only the first style's productList is used; other entries in styleInfoList are ignored.
        mDataList = item.styleInfoList.get(0).productList;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
