/*
 * Shared binding for single-entry image-and-text rows. onInitView looks up the root, icon and
 * three text views, sizes the icon and attaches a click handler. setDataToUI then fills those
 * views from the first entry of the item's styleInfoList. The views are held in fields, not per
 * holder, so setDataToUI acts on whichever row onInitView handled last, and the two must run in
 * that order for the same holder. Every access uses styleInfoList.get(0), so an empty list throws
 * IndexOutOfBoundsException. Subclasses supply the layout and may add styling after calling super.
 */
package com.mobile.mbank.template.api.imgtext.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

public abstract class TemplateImgText1BaseAdapter extends TemplateGroupAdapter {

    /**
     * Views of the row most recently passed to onInitView, shared by all rows of this adapter.
     */
    protected RelativeLayout mRootRl;
    protected ImageView mIconIv;
    protected TextView mTitleTv;
    protected TextView mDescTv;
    protected TextView mTimeTv;


    public TemplateImgText1BaseAdapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        mRootRl = holder.getView(R.id.rl_template_img_text_item_root);
        mIconIv = holder.getView(R.id.iv_template_img_text_item_icon);
        mTitleTv = holder.getView(R.id.iv_template_img_text_item_title);
        mDescTv = holder.getView(R.id.iv_template_img_text_item_desc);
        mTimeTv = holder.getView(R.id.iv_template_img_text_item_time);
        // For every type except "02", the first entry's picWidth and picHeight, read as dp and
        // converted by DensityUtil.dp2px, replace the icon's layout size. For example, "40"
        // becomes dp2px(40). An empty or null value keeps the size from the layout XML, and a
        // non-numeric value throws NumberFormatException.
        if (!mType.equals("02")){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIconIv.getLayoutParams();
            if (!TextUtils.isEmpty(item.styleInfoList.get(0).picWidth)){
                layoutParams.width = DensityUtil.dp2px(mContext,Float.parseFloat(item.styleInfoList.get(0).picWidth));
            }
            if (!TextUtils.isEmpty(item.styleInfoList.get(0).picHeight)){
                layoutParams.height = DensityUtil.dp2px(mContext,Float.parseFloat(item.styleInfoList.get(0).picHeight));
            }
        }
        // The click handler captures this item and sends its floorType and styleType, together
        // with its first style entry, to PushUtil.push.
        mRootRl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PushUtil.push(mContext,item.floorType,item.styleType,item.styleInfoList.get(0));
            }
        });
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo item) {
        // Each view and each text is checked for null first, so an entry with no title, subTitle
        // or instructions leaves the matching view's previous text in place.
        if (mIconIv != null) {
            ImageUtil.loadImage(mIconIv, "", item.styleInfoList.get(0).picUrl);
        }
        if (mTitleTv != null && item.styleInfoList.get(0).title != null) {
            mTitleTv.setText(item.styleInfoList.get(0).title);
        }
        if (mDescTv != null && item.styleInfoList.get(0).subTitle != null) {
            mDescTv.setText(item.styleInfoList.get(0).subTitle);
        }
        if (mTimeTv != null && item.styleInfoList.get(0).instructions != null) {
            mTimeTv.setText(item.styleInfoList.get(0).instructions);
        }
    }

}
