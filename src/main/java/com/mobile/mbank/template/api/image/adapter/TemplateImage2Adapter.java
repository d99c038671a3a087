/*
 * Renders two images side by side, each opening its own entry when tapped. onInitView stores the
 * root, both images and the vertical divider in fields, sets padding and divider visibility from
 * isGap, and may fix each image's height. setDataToUI then uses the stored image views to attach
 * click handlers and load pictures for entries 0 and 1.
 */
package com.mobile.mbank.template.api.image.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateImage2Adapter extends TemplateGroupAdapter {
    protected LinearLayout mRootRl;
    protected ImageView mHeadIv1;
    protected ImageView mHeadIv2;

    protected View v_divide_ver;

    public TemplateImage2Adapter(Context mContext, String floorType) {
        super(mContext, floorType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_image_item_2;
    }

    @Override
    protected void onInitView(CommonViewHolder baseViewHolder, TemplateGroupInfo item) {
        mRootRl = baseViewHolder.getView(R.id.rl_template_image_item_root);
        mHeadIv1 = baseViewHolder.getView(R.id.iv_template_image_item_icon1);
        mHeadIv2 = baseViewHolder.getView(R.id.iv_template_image_item_icon2);

        v_divide_ver = baseViewHolder.getView(R.id.v_divide_ver);

        // Top and bottom margins are dp strings, with empty meaning 0, converted to pixels.
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin) ? "0" : item.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin) ? "0" : item.bottomMargin));
        int lifeRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        // Unless isGap is exactly "0" (empty counts as gapped), the row gets side insets and the
        // divider between the images is shown. With "0" the images run edge to edge and the
        // divider is hidden.
        if (TextUtils.isEmpty(item.isGap) || !"0".equals(item.isGap)) {
            mRootRl.setPadding(lifeRightPadding, topPaddidng, lifeRightPadding, bottomPaddidng);
            v_divide_ver.setVisibility(View.VISIBLE);
        } else {
            mRootRl.setPadding(0, topPaddidng, 0, bottomPaddidng);
            v_divide_ver.setVisibility(View.GONE);
        }

        // Height overrides need both entries. With fewer than two, both images keep the heights
        // from the layout.
        if (item.styleInfoList == null || item.styleInfoList.size() <= 1)
            return;
        // An image's height is set only when its entry has both picHeight and picWidth. Only
        // picHeight is used, in dp, so "120" becomes dp2px(120). The width stays as the layout
        // gives it.
        if (!TextUtils.isEmpty(item.styleInfoList.get(0).picHeight) && !TextUtils.isEmpty(item.styleInfoList.get(0).picWidth)) {
            ViewGroup.LayoutParams layoutParams = mHeadIv1.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, Float.parseFloat(item.styleInfoList.get(0).picHeight));
            mHeadIv1.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(item.styleInfoList.get(1).picHeight) && !TextUtils.isEmpty(item.styleInfoList.get(1).picWidth)) {
            ViewGroup.LayoutParams layoutParams = mHeadIv2.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, Float.parseFloat(item.styleInfoList.get(1).picHeight));
            mHeadIv2.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void setDataToUI(CommonViewHolder baseViewHolder, final TemplateGroupInfo item) {
        // The first image is bound whenever at least one entry exists. Each click handler reads
        // its entry from the list at the moment of the tap.
        if (mHeadIv1 != null && item.styleInfoList != null && !item.styleInfoList.isEmpty()) {
            mHeadIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(0));
                }
            });
            ImageUtil.loadImage(mHeadIv1, "", TextUtils.isEmpty(item.styleInfoList.get(0).picUrl) ? "" : item.styleInfoList.get(0).picUrl);
        }

        if (mHeadIv2 != null && item.styleInfoList != null && item.styleInfoList.size() > 1) {
            mHeadIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(1));
                }
            });
            ImageUtil.loadImage(mHeadIv2, "", TextUtils.isEmpty(item.styleInfoList.get(1).picUrl) ? "" : item.styleInfoList.get(1).picUrl);
        } else if (mHeadIv2 != null) {
            ImageUtil.loadImage(mHeadIv2, "", "");
            mHeadIv2.setOnClickListener(null);
        }

    }


}
