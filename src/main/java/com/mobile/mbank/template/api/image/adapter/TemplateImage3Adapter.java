/*
 * Renders three images in a row, each opening its own entry when tapped. onInitView stores the
 * root, the three images and the two vertical dividers in fields, sets padding and divider
 * visibility from isGap, and may fix each image's height. setDataToUI then binds entries 0, 1 and
 * 2 to the stored image views, and entries beyond the third are ignored.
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

public class TemplateImage3Adapter extends TemplateGroupAdapter {
    protected LinearLayout mRootRl;
    protected ImageView mHeadIv1;
    protected ImageView mHeadIv2;
    protected ImageView mHeadIv3;


    protected View v_divide_ver1;
    protected View v_divide_ver2;


    public TemplateImage3Adapter(Context mContext, String floorType) {
        super(mContext, floorType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_image_item_3;
    }

    @Override
    protected void onInitView(CommonViewHolder baseViewHolder, TemplateGroupInfo item) {
        mRootRl = baseViewHolder.getView(R.id.rl_template_image_item_root);
        mHeadIv1 = baseViewHolder.getView(R.id.iv_template_image_item_icon1);
        mHeadIv2 = baseViewHolder.getView(R.id.iv_template_image_item_icon2);
        mHeadIv3 = baseViewHolder.getView(R.id.iv_template_image_item_icon3);

        v_divide_ver1 = baseViewHolder.getView(R.id.v_divide_ver1);
        v_divide_ver2 = baseViewHolder.getView(R.id.v_divide_ver2);

        // Top and bottom margins are dp strings, with empty meaning 0, converted to pixels.
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin) ? "0" : item.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin) ? "0" : item.bottomMargin));
        int lifeRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        // Unless isGap is exactly "0", empty included, the row gets the dp15_5 side insets and
        // both dividers show. "0" removes the insets and hides both dividers.
        if (TextUtils.isEmpty(item.isGap) || !"0".equals(item.isGap)) {
            mRootRl.setPadding(lifeRightPadding, topPaddidng, lifeRightPadding, bottomPaddidng);
            v_divide_ver1.setVisibility(View.VISIBLE);
            v_divide_ver2.setVisibility(View.VISIBLE);
        } else {
            mRootRl.setPadding(0, topPaddidng, 0, bottomPaddidng);
            v_divide_ver1.setVisibility(View.GONE);
            v_divide_ver2.setVisibility(View.GONE);
        }

        // Height overrides run only with three or more entries. With two or fewer, every image
        // keeps its layout height, even if its entry carries picHeight.
        if (item.styleInfoList == null || item.styleInfoList.size() <= 2)
            return;

        // Each image's height comes from its own entry's picHeight in dp, applied only when both
        // picHeight and picWidth are non-empty. picWidth only decides whether the change is made.
        if (!TextUtils.isEmpty(item.styleInfoList.get(0).picHeight) && !TextUtils.isEmpty(item.styleInfoList.get(0).picWidth)) {
            ViewGroup.LayoutParams layoutParams = mHeadIv1.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, Float.parseFloat(item.styleInfoList.get(0).picHeight));
            mHeadIv1.setLayoutParams(layoutParams);
        }

        // The second image, from entry 1, follows the same rule.
        if (!TextUtils.isEmpty(item.styleInfoList.get(1).picHeight) && !TextUtils.isEmpty(item.styleInfoList.get(1).picWidth)) {
            ViewGroup.LayoutParams layoutParams = mHeadIv2.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, Float.parseFloat(item.styleInfoList.get(1).picHeight));
            mHeadIv2.setLayoutParams(layoutParams);
        }

        // The third image comes from entry 2. This step never runs for a list of one or two
        // entries, whereas setDataToUI still binds those.
        if (!TextUtils.isEmpty(item.styleInfoList.get(2).picHeight) && !TextUtils.isEmpty(item.styleInfoList.get(2).picWidth)) {
            ViewGroup.LayoutParams layoutParams = mHeadIv3.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, Float.parseFloat(item.styleInfoList.get(2).picHeight));
            mHeadIv3.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void setDataToUI(CommonViewHolder baseViewHolder, final TemplateGroupInfo item) {
        // The first image is bound whenever at least one entry exists. Each handler fetches its
        // entry from the list at tap time.
        if (mHeadIv1 != null && item.styleInfoList != null && !item.styleInfoList.isEmpty()) {
            mHeadIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(0));
                }
            });
            ImageUtil.loadImage(mHeadIv1, "", TextUtils.isEmpty(item.styleInfoList.get(0).picUrl) ? "" : item.styleInfoList.get(0).picUrl);
        }

        // The second image needs at least two entries. Otherwise it is cleared and loses its click
        // handler, so nothing from an earlier bind remains.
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

        // The third image needs at least three entries. For example, a two-entry list shows
        // pictures in the first two images and clears the third.
        if (mHeadIv3 != null && item.styleInfoList != null && item.styleInfoList.size() > 2) {
            mHeadIv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(2));
                }
            });
            ImageUtil.loadImage(mHeadIv3, "", TextUtils.isEmpty(item.styleInfoList.get(2).picUrl) ? "" : item.styleInfoList.get(2).picUrl);
        } else if (mHeadIv3 != null) {
            ImageUtil.loadImage(mHeadIv3, "", "");
            mHeadIv3.setOnClickListener(null);
        }

    }


}
