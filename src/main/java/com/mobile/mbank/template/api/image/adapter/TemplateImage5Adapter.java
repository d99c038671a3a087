/*
 * Lays out and fills a block of four images: the first shows entry 0 of the group's styleInfoList
 * and the others show entries 1 to 3. onInitView looks up the views and stores them in the fields.
 * It also turns the group's top and bottom margins into padding and picks compact or spread mode
 * from isGap, which sets the first image and the second container to the same height. setDataToUI
 * reads those fields, so it works on the views from the latest onInitView call. Tapping an image
 * passes its entry to PushUtil.push, along with the group's floorType and styleType.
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

public class TemplateImage5Adapter extends TemplateGroupAdapter {

    //横向组件多块
    protected LinearLayout mRootll;
    /**
     * Its height is set to the first image's height in both modes, so the two sides of the block
     * stay equally tall.
     */
    protected LinearLayout mRootll2;
    /**
     * mHeadIv1 to mHeadIv4 show styleInfoList entries 0 to 3 in that order.
     */
    protected ImageView mHeadIv1;
    protected ImageView mHeadIv2;
    protected ImageView mHeadIv3;
    protected ImageView mHeadIv4;

    /**
     * These dividers are hidden in compact mode and shown in spread mode.
     */
    protected View v_divide_ver1,v_divide_ver2,v_divide_ver3;

    public TemplateImage5Adapter(Context context, String type){
        super(context,type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item){
        return R.layout.template_image_item_5;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo groupItem) {
        mRootll = (LinearLayout) holder.getView(R.id.ll_template_image_item_root);
        mRootll2 = (LinearLayout) holder.getView(R.id.ll_template_image_item_root2);
        mHeadIv1 = (ImageView) holder.getView(R.id.iv_template_image_item_icon1);
        mHeadIv2 = (ImageView) holder.getView(R.id.iv_template_image_item_icon2);
        mHeadIv3 = (ImageView) holder.getView(R.id.iv_template_image_item_icon3);
        mHeadIv4 = (ImageView) holder.getView(R.id.iv_template_image_item_icon4);

        v_divide_ver1 = (View) holder.getView(R.id.v_divide_ver1);
        v_divide_ver2 = (View) holder.getView(R.id.v_divide_ver2);
        v_divide_ver3 = (View) holder.getView(R.id.v_divide_ver3);

        // The margins are dp strings, and an empty or null value counts as "0". A non-numeric
        // value makes Float.parseFloat throw NumberFormatException.
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(groupItem.topMargin)?"0":groupItem.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(groupItem.bottomMargin)?"0":groupItem.bottomMargin));
        // This one dimension is used as the left and right padding in spread mode and is
        // subtracted three times when sizing the first image.
        int lifeRightPadding =  mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        int firstImageWidth;
        // Only the exact value "0" selects compact mode. Null, empty or any other value falls
        // through to spread mode.
        if(!TextUtils.isEmpty(groupItem.isGap) && "0".equals(groupItem.isGap)){//紧凑模式
            mRootll.setPadding(0, topPaddidng, 0, bottomPaddidng);
            v_divide_ver1.setVisibility(View.GONE);
            v_divide_ver2.setVisibility(View.GONE);
            v_divide_ver3.setVisibility(View.GONE);
            // Dividing by 2 always ends exactly, so no scale is needed. intValue then truncates.
            // For example, a 1081 px screen gives 540.5 and then 540.
            firstImageWidth = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext)))
                    .divide(new BigDecimal("2")).intValue();
            ViewGroup.LayoutParams params = mHeadIv1.getLayoutParams();
            params.height = firstImageWidth;
            mHeadIv1.setLayoutParams(params);

            ViewGroup.LayoutParams ll_params = mRootll2.getLayoutParams();
            ll_params.height = firstImageWidth;
            mRootll2.setLayoutParams(ll_params);
        }else {//疏展模式
            mRootll.setPadding(lifeRightPadding, topPaddidng, lifeRightPadding, bottomPaddidng);
            v_divide_ver1.setVisibility(View.VISIBLE);
            v_divide_ver2.setVisibility(View.VISIBLE);
            v_divide_ver3.setVisibility(View.VISIBLE);
            // With a screen of 1080 px and padding of 47 px, this gives (1080 - 141) / 2 = 469.5,
            // which truncates to 469 px for both heights.
            firstImageWidth = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext) - lifeRightPadding*3))
                    .divide(new BigDecimal("2")).intValue();
            ViewGroup.LayoutParams params = mHeadIv1.getLayoutParams();
            params.height = firstImageWidth;
            mHeadIv1.setLayoutParams(params);

            ViewGroup.LayoutParams ll_params = mRootll2.getLayoutParams();
            ll_params.height = firstImageWidth;
            mRootll2.setLayoutParams(ll_params);
        }

    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo item) {
        // Slot i binds only when the list has more than i entries. Slots 2 to 4 beyond the list
        // size are cleared of image and listener; slot 1 keeps them on a null or empty list.
        if (mHeadIv1!=null && item.styleInfoList != null && item.styleInfoList.size() > 0){
            // The listener captures item and reads index 0 only when tapped, so it sees the list
            // as it is at that moment.
            mHeadIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(0));
                }
            });
            // The second argument is always "", and a missing picUrl is passed as "".
            ImageUtil.loadImage(mHeadIv1, ""
                    , TextUtils.isEmpty(item.styleInfoList.get(0).picUrl) ? "" : item.styleInfoList.get(0).picUrl);
        }

        if (mHeadIv2 != null && item.styleInfoList != null && item.styleInfoList.size() > 1){
            mHeadIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(1));
                }
            });
            ImageUtil.loadImage(mHeadIv2, ""
                    , TextUtils.isEmpty(item.styleInfoList.get(1).picUrl) ? "" : item.styleInfoList.get(1).picUrl);
        } else if (mHeadIv2 != null) {
            // Clearing the image and the click here stops a view bound earlier to a longer list
            // from keeping that list's picture or push target.
            ImageUtil.loadImage(mHeadIv2, "", "");
            mHeadIv2.setOnClickListener(null);
        }

        if (mHeadIv3 != null && item.styleInfoList != null && item.styleInfoList.size() > 2){
            mHeadIv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(2));
                }
            });
            ImageUtil.loadImage(mHeadIv3, ""
                    , TextUtils.isEmpty(item.styleInfoList.get(2).picUrl) ? "" : item.styleInfoList.get(2).picUrl);
        } else if (mHeadIv3 != null) {
            ImageUtil.loadImage(mHeadIv3, "", "");
            mHeadIv3.setOnClickListener(null);
        }

        if (mHeadIv4 != null && item.styleInfoList != null && item.styleInfoList.size() > 3){
            mHeadIv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushUtil.push(mContext, item.floorType, item.styleType, item.styleInfoList.get(3));
                }
            });
            ImageUtil.loadImage(mHeadIv4, ""
                    , TextUtils.isEmpty(item.styleInfoList.get(3).picUrl) ? "" : item.styleInfoList.get(3).picUrl);
        } else if (mHeadIv4 != null) {
            ImageUtil.loadImage(mHeadIv4, "", "");
            mHeadIv4.setOnClickListener(null);
        }
    }
}
