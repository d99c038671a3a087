/*
 * Builds a news floor whose items scroll vertically in a ViewFlipper, two items per page, with an
 * optional colored tag beside each item. onInitView looks up the root, icon and flipper for the
 * holder and sets the flip interval and marquee animations. setDataToUI then loads the icon,
 * rebuilds every page from styleInfoList and wires each filled slot to PushUtil.push with the
 * group's floor and style types. The view fields are written by onInitView and read by
 * setDataToUI, so onInitView must have run on the same holder first. An empty or missing list
 * hides the whole root.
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

public class TemplateNews03Adapter extends TemplateNewsBaseAdapter {
    /**
     * Time each page stays on screen, in milliseconds as ViewFlipper.setFlipInterval expects.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * This field and the two below are overwritten on every onInitView call and point at the most
     * recently initialised holder's views.
     */
    private ViewFlipper vfNews;
    protected LinearLayout ll_root_3;
    protected ImageView ic_icon;
    /**
     * Turns the tag labels on. Each bind sets it from the group's isGap, true only for "1".
     */
    private boolean isTypeVisible = false;

    public TemplateNews03Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_news_item_3;
    }

    /**
     * Overrides the base lookup without calling super, so the base's mTypeTv and mDescTv stay
     * unset for this adapter; only the root, icon and flipper are found here.
     */
    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        //父布局
        ll_root_3 = holder.getView(R.id.rl_template_news_item_root_3);
        ic_icon = holder.getView(R.id.iv_template_news_item_icon_3);
        //轮播
        vfNews = holder.getView(R.id.vf_news_3);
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
        isTypeVisible = !TextUtils.isEmpty(groupItem.isGap) && "1".equals(groupItem.isGap);
        ImageUtil.loadImage(ic_icon, "", TextUtils.isEmpty(groupItem.picUrl) ? "" : groupItem.picUrl);

        if (groupItem != null && groupItem.styleInfoList != null && groupItem.styleInfoList.size() > 0) {
            ll_root_3.setVisibility(View.VISIBLE);
            // Drops the pages from the previous bind so a reused holder does not stack old pages
            // alongside the new ones.
            vfNews.removeAllViews();
            // Each pass builds one page from items i and i+1; for example five items give pages at
            // i = 0, 2 and 4, and the page at i = 4 holds only item 4.
            for (int i = 0; i < groupItem.styleInfoList.size(); i += 2) {
                // A fresh page view is inflated for every pair on each bind; nothing is reused
                // between binds.
                View llItem = LayoutInflater.from(mContext).inflate(R.layout.template_news_item_3_1, null);
                final LinearLayout vf_root_item_1 = llItem.findViewById(R.id.ll_viewflipper_news_item_root_1);
                TextView tvType1 = llItem.findViewById(R.id.iv_template_news_item_type_1);
                TextView tvContent1 = llItem.findViewById(R.id.iv_template_news_item_desc_1);
                final LinearLayout vf_root_item_2 = llItem.findViewById(R.id.ll_viewflipper_news_item_root_2);
                TextView tvType2 = llItem.findViewById(R.id.iv_template_news_item_type_2);
                TextView tvContent2 = llItem.findViewById(R.id.iv_template_news_item_desc_2);

                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(i);
                // Slot one always has an item, but the listener still pushes only while the slot
                // is visible.
                vf_root_item_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vf_root_item_1.getVisibility() == View.VISIBLE) {
                            PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo);
                        }
                    }
                });
                // Slot two gets a listener only when item i+1 exists: with an odd count on every
                // page but the last, with an even count on every page. With five items, i = 4 is
                // the last index, so get(i + 1) is never reached.
                if (groupItem.styleInfoList.size() % 2 != 0 && i != groupItem.styleInfoList.size() - 1) {
                    final TemplateChildInfo childInfo2 = groupItem.styleInfoList.get(i + 1);
                    vf_root_item_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo2);
                        }
                    });
                } else if (groupItem.styleInfoList.size() % 2 == 0) {
                    final TemplateChildInfo childInfo2 = groupItem.styleInfoList.get(i + 1);
                    vf_root_item_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PushUtil.push(mContext, groupItem.floorType, groupItem.styleType, childInfo2);
                        }
                    });
                }

                //是否设置tag
                if (groupItem.styleInfoList.size() % 2 == 0) {
                    if (isTypeVisible) {
                        tvType1.setVisibility(View.VISIBLE);
                        tvType1.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                        // Tag text comes from fieldset1 and the body text from instructions; a
                        // null or empty value is shown as an empty string.
                        tvType1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).fieldset1) ? "" : groupItem.styleInfoList.get(i).fieldset1);
                        // mutate() gives this view its own drawable state, so recoloring the
                        // stroke does not change other tags that share the same background
                        // resource. The cast requires the background to be a GradientDrawable.
                        GradientDrawable myGrad = (GradientDrawable) tvType1.getBackground().mutate();
                        myGrad.setStroke(mContext.getResources().
                                        getDimensionPixelSize(R.dimen.dp0_5),
                                ColorUtil.parseColor(groupItem.color, "#3671FF"));

                        // Slot two's tag uses the same color and stroke width as slot one so both
                        // tags on a page match.
                        tvType2.setVisibility(View.VISIBLE);
                        tvType2.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                        tvType2.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i + 1).fieldset1) ? "" : groupItem.styleInfoList.get(i + 1).fieldset1);
                        GradientDrawable myGrad2 = (GradientDrawable) tvType2.getBackground().mutate();
                        myGrad2.setStroke(mContext.getResources().
                                        getDimensionPixelSize(R.dimen.dp0_5),
                                ColorUtil.parseColor(groupItem.color, "#3671FF"));
                    } else {
                        tvType1.setVisibility(View.GONE);
                        tvType2.setVisibility(View.GONE);
                    }
                    tvContent1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).instructions) ? "" : groupItem.styleInfoList.get(i).instructions);
                    tvContent2.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i + 1).instructions) ? "" : groupItem.styleInfoList.get(i + 1).instructions);
                } else {
                    if (i == groupItem.styleInfoList.size() - 1) {
                        // INVISIBLE hides slot two but keeps its space in the layout, and this
                        // slot has no click listener on the last page of an odd list.
                        vf_root_item_2.setVisibility(View.INVISIBLE);
                        if (isTypeVisible) {
                            tvType1.setVisibility(View.VISIBLE);
                            tvType1.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                            tvType1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).fieldset1) ? "" : groupItem.styleInfoList.get(i).fieldset1);
                            GradientDrawable myGrad = (GradientDrawable) tvType1.getBackground().mutate();
                            myGrad.setStroke(mContext.getResources().
                                            getDimensionPixelSize(R.dimen.dp0_5),
                                    ColorUtil.parseColor(groupItem.color, "#3671FF"));
                        } else {
                            tvType1.setVisibility(View.GONE);
                        }
                        tvContent1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).instructions) ? "" : groupItem.styleInfoList.get(i).instructions);
                    } else {
                        if (isTypeVisible) {
                            tvType1.setVisibility(View.VISIBLE);
                            tvType1.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                            tvType1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).fieldset1) ? "" : groupItem.styleInfoList.get(i).fieldset1);
                            GradientDrawable myGrad = (GradientDrawable) tvType1.getBackground().mutate();
                            myGrad.setStroke(mContext.getResources().
                                            getDimensionPixelSize(R.dimen.dp0_5),
                                    ColorUtil.parseColor(groupItem.color, "#3671FF"));

                            tvType2.setVisibility(View.VISIBLE);
                            tvType2.setTextColor(ColorUtil.parseColor(groupItem.color, "#3671FF"));
                            tvType2.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i + 1).fieldset1) ? "" : groupItem.styleInfoList.get(i + 1).fieldset1);
                            GradientDrawable background = (GradientDrawable) tvType2.getBackground().mutate();
                            background.setStroke(mContext.getResources().
                                            getDimensionPixelSize(R.dimen.dp0_5),
                                    ColorUtil.parseColor(groupItem.color, "#3671FF"));
                        } else {
                            tvType1.setVisibility(View.GONE);
                            tvType2.setVisibility(View.GONE);
                        }
                        tvContent1.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i).instructions) ? "" : groupItem.styleInfoList.get(i).instructions);
                        tvContent2.setText(TextUtils.isEmpty(groupItem.styleInfoList.get(i + 1).instructions) ? "" : groupItem.styleInfoList.get(i + 1).instructions);
                    }
                }
                vfNews.addView(llItem);
            }
            // Auto start needs more than one page. A single page leaves the flipper still.
            if (groupItem.styleInfoList.size() > 2) {
                vfNews.setAutoStart(true);
            } else {
                vfNews.setAutoStart(false);
                // setAutoStart only takes effect when the flipper attaches to a window, so
                // flipping started by an earlier bind is stopped explicitly here.
                vfNews.stopFlipping();
            }
        } else {
            ll_root_3.setVisibility(View.GONE);
        }
    }
}
