/*
 * Renders a banner carousel row for the template screen, choosing its layout and page holder from
 * the type string in mType. The base class calls onInitView when it creates the row's holder. That
 * call finds the BannerView and its container and stores them in fields. It then calls setDataToUI
 * on each bind, which sizes the banner, gives it the item's pages with a holder creator, and sends
 * page clicks to PushUtil. setDataToUI reads those fields, so onInitView must have run first.
 * Exceptions thrown here, such as from parsing a non-numeric height or margin, are caught and
 * logged by the base class.
 */
package com.mobile.mbank.template.api.banner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.banner.BannerView;
import com.mobile.mbank.template.api.banner.RoundImageView;
import com.mobile.mbank.template.api.banner.holder.MZHolderCreator;
import com.mobile.mbank.template.api.banner.holder.MZViewHolder;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateBannerAdapter extends TemplateGroupAdapter {

    /**
     * These two fields hold the views that onInitView found for the holder this instance created
     * most recently. setDataToUI uses them instead of looking views up from its own holder
     * argument.
     */
    private BannerView bannerView;
    private LinearLayout parent;

    public TemplateBannerAdapter(Context context,String type){
        super(context,type);
    }

    /**
     * Types "01", "04" and "05" share the first banner layout, while "02" and "03" each have their
     * own. Any other type falls back to the first layout.
     */
    protected int getItemLayoutId(TemplateGroupInfo item){
        switch (mType){
            case "01":
            case "04":
            case "05":
                return R.layout.template_banner_1;
            case "02":
                return R.layout.template_banner_2;
            case "03":
                return R.layout.template_banner_3;
        }
        return R.layout.template_banner_1;
    }

    protected void onInitView(CommonViewHolder holder,final TemplateGroupInfo item) throws Exception{
        bannerView = null;
        // Every branch looks up the same two ids, so each banner layout must define both
        // template_banner and template_banner_parent.
        switch (mType){
            case "01":
            case "04":
            case "05":
                bannerView = holder.getView(R.id.template_banner);
                parent = holder.getView(R.id.template_banner_parent);
                break;
            case "02":
                bannerView = holder.getView(R.id.template_banner);
                parent = holder.getView(R.id.template_banner_parent);
                break;
            case "03":
                bannerView = holder.getView(R.id.template_banner);
                parent = holder.getView(R.id.template_banner_parent);
                break;
        }
        // A cycleType of exactly "0" selects dot indicators, and any other value selects line
        // indicators.
        if (item.cycleType.equals("0")) {
            bannerView.setIndicatorStyle(BannerView.IndicatorStyle.DOTS);
        } else {
            bannerView.setIndicatorStyle(BannerView.IndicatorStyle.LINE);
        }

        // A null or empty color falls back to white.
        if (!TextUtils.isEmpty(item.color))
            bannerView.setIndicatorColor(item.color);
        else {
            bannerView.setIndicatorColor("#FFFFFF");
        }
        // Padding is applied only when both margins are present. Each margin is parsed as an
        // integer and converted with bannerView.dip2px, so "8" and "12" become 8 and 12 dip of top
        // and bottom padding. A non-numeric value throws, and the base class catches it.
        if (!TextUtils.isEmpty(item.topMargin) && !TextUtils.isEmpty(item.bottomMargin))
            parent.setPadding(0, bannerView.dip2px(Integer.parseInt(item.topMargin)), 0, bannerView.dip2px(Integer.parseInt(item.bottomMargin)));
    }

    /**
     * When styleInfoList is null or empty, the method does nothing, and the banner gets no pages
     * and no click listener.
     */
    protected void setDataToUI(CommonViewHolder holder,final TemplateGroupInfo item) throws Exception{
        // 数据绑定
        if (item.styleInfoList!= null && item.styleInfoList.size() > 0) {
            // The height comes only from the first page's picHeight, so every page shares it. An
            // empty value uses 130.
            if (!TextUtils.isEmpty(item.styleInfoList.get(0).picHeight))
                bannerView.setBannerHeight(Integer.parseInt(item.styleInfoList.get(0).picHeight));
            else
                bannerView.setBannerHeight(130);
            // Types "01", "04" and "02" use the plain image holder, "03" uses the padded rounded
            // holder and "05" uses the card holder. Any other type sets no pages. Each creator
            // returns a new holder on every call.
            switch (mType){
                case "01":
                case "04":
                    bannerView.setPages(item.styleInfoList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                    break;
                case "02":
                    bannerView.setPages(item.styleInfoList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                    break;
                case "03":
                    bannerView.setPages(item.styleInfoList, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    break;
                case "05":
                    bannerView.setPages(item.styleInfoList, new MZHolderCreator<BannerCardViewHolder>() {
                        @Override
                        public BannerCardViewHolder createViewHolder() {
                            return new BannerCardViewHolder();
                        }
                    });
                    break;
            }

            // 点击事件
            bannerView.setBannerPageClickListener(new BannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // The clicked position indexes styleInfoList directly, so page positions must
                    // follow that list's order.
                    PushUtil.push(mContext,item.floorType, item.styleType, item.styleInfoList.get(position));
                }
            });
        }
    }

    /**
     * Inflates the plain page layout and keeps its ImageView for onBind, so createView must run
     * before onBind on the same instance.
     */
    public static class BannerViewHolder implements MZViewHolder<TemplateChildInfo> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.template_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Skips loading when picUrl is empty, which leaves the view showing whatever image it
         * already had.
         */
        @Override
        public void onBind(Context context, int position, final TemplateChildInfo data) {
            // 数据绑定
            if (!TextUtils.isEmpty(data.picUrl))
                ImageUtil.loadImage(mImageView, "", data.picUrl);
        }
    }

    /**
     * Works like the plain holder but inflates a padded layout and casts its ImageView to
     * RoundImageView with radius 5. That layout's banner_image must therefore be a RoundImageView.
     * It loads picUrl without checking for an empty value.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<TemplateChildInfo> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.template_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            ((RoundImageView)mImageView).setRadius(5);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final TemplateChildInfo data) {
            // 数据绑定
            ImageUtil.loadImage(mImageView, "", data.picUrl);
        }
    }

    /**
     * Matches the padded holder except that it inflates the card layout.
     */
    public static class BannerCardViewHolder implements MZViewHolder<TemplateChildInfo> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.template_banner_item_card, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            ((RoundImageView)mImageView).setRadius(5);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final TemplateChildInfo data) {
            // 数据绑定
            ImageUtil.loadImage(mImageView, "", data.picUrl);
        }
    }
}
