/*
 * Builds a news floor that scrolls its items one per page in a ViewFlipper next to an icon.
 * onInitView finds the root, icon and flipper and sets the interval and marquee animations.
 * setDataToUI, which relies on those fields, reloads the icon and rebuilds one page per
 * styleInfoList entry, each page pushing its own item through PushUtil.push on click. An empty or
 * missing list hides the root.
 */
package com.mobile.mbank.template.api.news.adapter;

import android.content.Context;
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
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateNews04Adapter extends TemplateNewsBaseAdapter {
    private static final int FLIP_INTERVAL = 3000;
    private ViewFlipper vfNews;
    protected LinearLayout ll_root_4;
    private ImageView ic_icon;

    public TemplateNews04Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_news_item_4;
    }

    /**
     * Finds its own views like the base onInitView, but does not call super, so the base's mTypeTv
     * and mDescTv stay unset for this adapter.
     */
    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        //父布局
        ll_root_4 = holder.getView(R.id.rl_template_news_item_root_4);
        ic_icon = holder.getView(R.id.im_template_news_item_icon);
        //轮播
        vfNews = holder.getView(R.id.vf_news);
        //开始轮播时间间隔
        vfNews.setFlipInterval(FLIP_INTERVAL);
        //开始轮播进入时的动画
        Animation animIn = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_marquee_in);
        //轮播退出时的动画
        Animation animOut = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_marquee_out);
        vfNews.setInAnimation(animIn);
        vfNews.setOutAnimation(animOut);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        ImageUtil.loadImage(ic_icon, "", TextUtils.isEmpty(groupItem.picUrl) ? "" : groupItem.picUrl);
        if (groupItem != null && groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 0) {
            ll_root_4.setVisibility(View.VISIBLE);
            // Clears the previous bind's pages before rebuilding, so a reused holder shows only
            // the current list.
            vfNews.removeAllViews();
            for (int i = 0; i < groupItem.styleInfoList.size(); i++) {
                View llItem = LayoutInflater.from(mContext).inflate(R.layout.template_news_item_4_1, null);
                TextView tvContent = llItem.findViewById(R.id.iv_template_news_item_desc);
                tvContent.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).instructions) ? "" : groupItem.styleInfoList.get(i).instructions);
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(i);
                // Each listener captures its own childInfo, so a click pushes the item shown on
                // that page.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                    }
                });
                vfNews.addView(llItem);

            }
            // One item per page, so two or more items flip; with a single item autostart is off
            // and stopFlipping halts any flipping left running from an earlier bind.
            if (groupItem.styleInfoList.size() > 1) {
                vfNews.setAutoStart(true);
            } else {
                vfNews.setAutoStart(false);
                vfNews.stopFlipping();
            }

        } else {
            ll_root_4.setVisibility(View.GONE);
        }
    }
}
