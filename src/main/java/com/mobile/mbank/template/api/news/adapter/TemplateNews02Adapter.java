/*
 * Shows a group's messages as a ticker beside a header icon. onInitView finds the views and sets
 * the ViewFlipper's interval and marquee animations. setDataToUI loads the icon from the group's
 * picUrl and rebuilds the flipper with one inflated item per styleInfoList child. It starts
 * flipping only when there are two or more items. Tapping an item passes the group's floorType and
 * styleType, with that child, to PushUtil.push.
 */
package com.mobile.mbank.template.api.news.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.common.util.PushUtil;

/**
 * 首页消息播报模板
 */
public class TemplateNews02Adapter extends TemplateNewsBaseAdapter {
    /**
     * Time each message is shown, in milliseconds, passed to ViewFlipper.setFlipInterval.
     */
    private static final int FLIP_INTERVAL = 3000;

    private ViewFlipper vfNews;
    protected LinearLayout ll_root_2;
    protected ImageView ic_icon;
    private boolean isTypeVisible = false;

    public TemplateNews02Adapter(Context context, String templateType) {
        super(context, templateType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_news_item_2;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        ll_root_2 = (LinearLayout) holder.getView(R.id.ll_template_news_item_root_2);
        ic_icon = (ImageView) holder.getView(R.id.iv_template_news_item_icon);
        vfNews = (ViewFlipper) holder.getView(R.id.vf_news_2);
        vfNews.setFlipInterval(FLIP_INTERVAL);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);

        vfNews.setInAnimation(animIn);
        vfNews.setOutAnimation(animOut);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {

        // The type label is turned on when isGap is "1".
        if (groupItem != null && !TextUtils.isEmpty(groupItem.isGap) && "1".equals(groupItem.isGap)) {
            isTypeVisible = true;
        }
        // The icon is loaded before the list check, so it is requested even when the row is then
        // hidden; a null group or an empty picUrl passes "".
        ImageUtil.loadImage(ic_icon, "", groupItem == null || TextUtils.isEmpty(groupItem.picUrl) ? "" : groupItem.picUrl);
        if (groupItem != null && groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 0) {
            ll_root_2.setVisibility(View.VISIBLE);
            // Clearing before re-adding stops a rebind from duplicating messages.
            vfNews.removeAllViews();
            for (int i = 0; i < groupItem.styleInfoList.size(); i++) {
                // With a null parent, the item's root layout params are dropped and the flipper
                // applies its defaults on addView.
                View llItem = LayoutInflater.from(mContext).inflate(R.layout.template_news_item_2_1, null);
                TextView tvType = (TextView) llItem.findViewById(R.id.iv_template_news_item_type);
                TextView tvContent = (TextView) llItem.findViewById(R.id.iv_template_news_item_desc);
                //最新消息分类是否展示分类
                if (isTypeVisible) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                    tvType.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).fieldset1) ? "" : groupItem.styleInfoList.get(i).fieldset1);
                    // The cast needs a GradientDrawable background, and mutate() keeps the stroke
                    // change off other views that share that resource.
                    GradientDrawable myGrad = (GradientDrawable) tvType.getBackground().mutate();
                    myGrad.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp0_5), ColorUtil.parseColor(groupItem.color, "#3671FF"));
                } else {
                    // Unlike TemplateNews01Adapter, the content keeps the margins its layout
                    // defines when the label is hidden.
                    tvType.setVisibility(View.GONE);
                }
                    tvContent.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).instructions) ? "" : groupItem.styleInfoList.get(i).instructions);


                // A final copy per iteration, so each listener sends its own child.
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(i);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
                vfNews.addView(llItem);
            }
            // For example, two messages alternate every 3000 ms, while a single message has
            // auto-start off and flipping stopped so it stays fixed.
            if (groupItem.styleInfoList.size() > 1) {
                vfNews.setAutoStart(true);
            } else {
                vfNews.setAutoStart(false);
                vfNews.stopFlipping();
            }
        } else {
            // A null group or an empty list hides the whole row.
            ll_root_2.setVisibility(View.GONE);
        }
    }
}
