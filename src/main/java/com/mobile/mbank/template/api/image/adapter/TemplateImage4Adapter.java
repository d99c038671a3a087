/*
 * Renders a block of three images whose height is derived from screen width, each opening its own
 * entry when tapped. onInitView stores the two layout roots, the three images and the two dividers
 * in fields, then sets padding, divider visibility and heights from isGap. setDataToUI binds
 * entries 0, 1 and 2 to the stored image views. Entry picHeight and picWidth values play no part
 * in sizing here.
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

public class TemplateImage4Adapter extends TemplateGroupAdapter {
    protected LinearLayout mRootll;
    protected LinearLayout mRootll2;
    protected ImageView mHeadIv1;
    protected ImageView mHeadIv2;
    protected ImageView mHeadIv3;


    protected View v_divide_ver1;
    protected View v_divide_ver2;


    public TemplateImage4Adapter(Context mContext, String floorType) {
        super(mContext, floorType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_image_item_4;
    }

    @Override
    protected void onInitView(CommonViewHolder baseViewHolder, TemplateGroupInfo item) {
        mRootll = baseViewHolder.getView(R.id.ll_template_image_item_root);
        mRootll2 = baseViewHolder.getView(R.id.ll_template_image_item_root2);
        mHeadIv1 = baseViewHolder.getView(R.id.iv_template_image_item_icon1);
        mHeadIv2 = baseViewHolder.getView(R.id.iv_template_image_item_icon2);
        mHeadIv3 = baseViewHolder.getView(R.id.iv_template_image_item_icon3);


        v_divide_ver1 = baseViewHolder.getView(R.id.v_divide_ver1);
        v_divide_ver2 = baseViewHolder.getView(R.id.v_divide_ver2);

        // Top and bottom margins are dp strings, with empty meaning 0, converted to pixels.
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin) ? "0" : item.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin) ? "0" : item.bottomMargin));
        int lifeRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        // Any isGap other than "0", including empty, gives the padded layout with visible
        // dividers. "0" gives the edge-to-edge layout with dividers hidden.
        if (TextUtils.isEmpty(item.isGap) || !"0".equals(item.isGap)) {
            mRootll.setPadding(lifeRightPadding, topPaddidng, lifeRightPadding, bottomPaddidng);
            v_divide_ver1.setVisibility(View.VISIBLE);
            v_divide_ver2.setVisibility(View.VISIBLE);
            // Height is half of the screen width minus three times the dp15_5 padding. For
            // example, a 1080px screen with a 46px dimension gives (1080 − 138) ÷ 2 = 471px.
            // Dividing by 2 always yields an exact decimal, so this divide without a scale cannot
            // throw. An odd width such as 943 gives 471.5, which intValue truncates to 471.
            int imageviewHeight = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext)- 3 * lifeRightPadding)).divide(new BigDecimal("2")).intValue();
            ViewGroup.LayoutParams imageparams = mHeadIv1.getLayoutParams();
            imageparams.height = imageviewHeight;
            mHeadIv1.setLayoutParams(imageparams);
            // The second root container gets the same height as the first image.
            ViewGroup.LayoutParams llparams = mRootll2.getLayoutParams();
            llparams.height = imageviewHeight;
            mRootll2.setLayoutParams(llparams);

        } else {
            mRootll.setPadding(0, topPaddidng, 0, bottomPaddidng);
            v_divide_ver1.setVisibility(View.GONE);
            v_divide_ver2.setVisibility(View.GONE);
            // Without the gap, the full screen width is halved. For example, 1080px gives 540px
            // for both the first image and the second container.
            int imageviewHeight = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext))).divide(new BigDecimal("2")).intValue();
            ViewGroup.LayoutParams imageparams = mHeadIv1.getLayoutParams();
            imageparams.height = imageviewHeight;
            mHeadIv1.setLayoutParams(imageparams);
            ViewGroup.LayoutParams llparams = mRootll2.getLayoutParams();
            llparams.height = imageviewHeight;
            mRootll2.setLayoutParams(llparams);
        }

    }

    @Override
    protected void setDataToUI(CommonViewHolder baseViewHolder, final TemplateGroupInfo item) {
        // The first image binds when there is at least one entry. A null or empty list leaves it
        // untouched, since, unlike the other two images, it has no clearing branch.
        if (mHeadIv1 != null && item.styleInfoList != null && item.styleInfoList.size() > 0) {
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

        // The third image needs at least three entries. A two-entry list fills the first two
        // images and clears this one.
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
