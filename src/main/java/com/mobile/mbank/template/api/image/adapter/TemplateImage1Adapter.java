/*
 * Renders one full-row image whose height follows a configured aspect ratio, with optional side
 * insets, and opens the entry's target when tapped. onInitView stores the root and image views in
 * fields, applies padding and fixes the image height. setDataToUI then uses those fields to attach
 * the click handler and load the first entry's picture, so it has nothing to bind until onInitView
 * has run.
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
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TemplateImage1Adapter extends TemplateGroupAdapter {
    protected LinearLayout mRootRl;
    protected ImageView mHeadIv;

    public TemplateImage1Adapter(Context mContext, String floorType) {
        super(mContext, floorType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_image_item_1;
    }

    @Override
    protected void onInitView(CommonViewHolder baseViewHolder, TemplateGroupInfo item) {
        mRootRl = baseViewHolder.getView(R.id.rl_template_image_item_root);
        mHeadIv = baseViewHolder.getView(R.id.iv_template_image_item_icon);
        // aspectRatio is read as "width:height". Without a colon the 1:1 default stands, so the
        // image is square.
        String widthRate = "1";// 默认图片宽高比为1：1
        String heightRate = "1";
        if (!TextUtils.isEmpty(item.aspectRatio) && item.aspectRatio.contains(":")) {
            String[] split = item.aspectRatio.split(":");
            widthRate = split[0];
            heightRate = split[1];
        }
        // Top and bottom margins are dp strings, with empty read as 0, converted to pixels for the
        // root padding.
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin) ? "0" : item.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin) ? "0" : item.bottomMargin));
        int lifeRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        int imageHeight;
        // Side insets apply unless isleftRight is exactly "0". An empty value also gets insets.
        if(TextUtils.isEmpty(item.isleftRight)||!"0".equals(item.isleftRight)){
            mRootRl.setPadding(lifeRightPadding, topPaddidng, lifeRightPadding, bottomPaddidng);
            int imTrueWidth = WindowUtils.getScreenWidth(mContext)-2*lifeRightPadding;
            // Height is the available width times the height part divided by the width part, kept
            // to 3 decimals half-up, then truncated by intValue. For example, a 1080px screen with
            // 46px insets leaves 988px, and ratio "16:9" gives 988 × 9 ÷ 16 = 555.750, so 555px.
            BigDecimal bigImageHeight = new BigDecimal(String.valueOf(imTrueWidth)).multiply(new BigDecimal(heightRate)).divide(new BigDecimal(widthRate),3, RoundingMode.HALF_UP);
            imageHeight = bigImageHeight.intValue();
        }else {
            mRootRl.setPadding(0, topPaddidng, 0, bottomPaddidng);
            // The edge-to-edge case uses the whole screen width. For example, 1080 with "16:9"
            // gives 607.500, so 607px.
            BigDecimal bigImageHeight = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext))).multiply(new BigDecimal(heightRate)).divide(new BigDecimal(widthRate),3, RoundingMode.HALF_UP);
            imageHeight = bigImageHeight.intValue();
        }
        mHeadIv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
    }

    @Override
    protected void setDataToUI(CommonViewHolder baseViewHolder, final TemplateGroupInfo item) {
        // Returns when onInitView has not yet assigned the image view, or when there is no entry
        // to show.
        if (mHeadIv == null || item.styleInfoList == null || item.styleInfoList.isEmpty())
            return;

        mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(0));
            }
        });
        // A null or empty picUrl is passed as an empty string.
        ImageUtil.loadImage(mHeadIv, "", TextUtils.isEmpty(item.styleInfoList.get(0).picUrl)?"":item.styleInfoList.get(0).picUrl);
    }
}
