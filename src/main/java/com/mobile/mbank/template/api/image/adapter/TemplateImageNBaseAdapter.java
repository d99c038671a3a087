/*
 * Abstract RecyclerView adapter for one horizontal row of images, used by TemplateImageNAdapter.
 * Each item is inflated from one fixed layout. On bind, the image width is set from mType using
 * the same formula as TemplateImageNAdapter.setHeight, and a click is wired that reports the
 * position to OnItemClickListener. setDataToUI then loads that position's picture from
 * mGroupItem.styleInfoList. setData must come before any bind, because mDataList, mGroupItem and
 * mType are read there.
 */
package com.mobile.mbank.template.api.image.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.adapter.MultipleRecyclerViewAdapter;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.math.BigDecimal;
import java.util.List;

public abstract class TemplateImageNBaseAdapter extends MultipleRecyclerViewAdapter<TemplateChildInfo>{

    private Context mContext;
    /**
     * Every item is inflated from this layout, whatever viewType is passed in.
     */
    private int mLayoutId;

    public TemplateImageNBaseAdapter(Context context,int layoutId){
        mContext = context;
        mLayoutId = layoutId;
    }


    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {

        final FrameLayout rootRl = (FrameLayout) holder.getView(R.id.rl_template_image_item_root);
        ImageView iconIv = (ImageView) holder.getView(R.id.iv_template_image_item_icon);

        int divideWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        // A null mType, or any value except "06", takes the two-per-row width. For example, a 1080
        // px screen with 47 px gaps and dp46 at 138 px gives (1080 - 141 - 138) / 2 = 400.5, which
        // becomes 400 px.
        if (!TextUtils.isEmpty(mType) && "06".equals(mType)){
            int imWidth = WindowUtils.getScreenWidth(mContext) - divideWidth*2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp46);
            ViewGroup.LayoutParams params = iconIv.getLayoutParams();
            params.width = imWidth;
            // MATCH_PARENT lets the image fill the list height that TemplateImageNAdapter computed
            // from the same width.
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            iconIv.setLayoutParams(params);
        }else {

            int imWidthDouble = WindowUtils.getScreenWidth(mContext) - divideWidth*3 - mContext.getResources().getDimensionPixelSize(R.dimen.dp46);
            BigDecimal imWidth = new BigDecimal(String.valueOf(imWidthDouble)).divide(new BigDecimal("2"),3, BigDecimal.ROUND_HALF_UP);

            ViewGroup.LayoutParams params = iconIv.getLayoutParams();
            params.width = imWidth.intValue();
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            iconIv.setLayoutParams(params);
        }
        // The listener field is checked when the image is tapped, so setOnItemClickListener can
        // also be called after items are bound.
        iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });

        // setData makes mDataList the same list as mGroupItem.styleInfoList, so item and the list
        // that setDataToUI indexes refer to the same entry.
        setDataToUI(rootRl,iconIv,mDataList.get(position),position);
    }

    protected void setDataToUI(FrameLayout rootRl, ImageView iconIv, TemplateChildInfo item,final int position) {
        // A null styleInfoList skips the image load and leaves the view as it was.
        if (iconIv != null && mGroupItem.styleInfoList != null){
            ImageUtil.loadImage(iconIv, ""
                    , TextUtils.isEmpty(mGroupItem.styleInfoList.get(position).picUrl) ? "" : mGroupItem.styleInfoList.get(position).picUrl);
        }
    }

    protected String mType;
    protected TemplateGroupInfo mGroupItem;
    private List<TemplateChildInfo> mDataList;
    @Override
    public int getMultipleView(int position) {
        return position;
    }

    /**
     * This replaces the type, group and list together, then asks for a full rebind so every item
     * is sized and loaded again.
     */
    public void setData(String type, TemplateGroupInfo item){
        this.mType = type;
        mGroupItem = item;
        mDataList = item.styleInfoList;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
