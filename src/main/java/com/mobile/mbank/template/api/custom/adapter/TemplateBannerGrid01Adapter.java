/*
 * Renders a template floor with a background picture, a row of four quick-tool tiles and an image
 * carousel, and enlarges the top area on notched screens. onInitView looks up the four GridItem
 * views, sizes them and attaches click handlers. setDataToUI then splits the group's children into
 * carousel entries and tool products, fills the tiles and gives the carousel its pages. The two
 * steps share gridItemList and groupInfo, so setDataToUI depends on onInitView having already run
 * for the holder. Clicks on tiles and on carousel pages both go to PushUtil.push with the group's
 * floorType and styleType plus the clicked data.
 */
package com.mobile.mbank.template.api.custom.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.banner.BannerView;
import com.mobile.mbank.template.api.banner.holder.MZHolderCreator;
import com.mobile.mbank.template.api.banner.holder.MZViewHolder;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;
import com.mobile.mbank.template.api.custom.view.GridItem;

import java.util.ArrayList;
import java.util.List;

public class TemplateBannerGrid01Adapter extends TemplateGroupAdapter {
    private List<TemplateChildInfo> bannerItemDatas;
    private List<TemplateProductInfo> gridItemDatas;
    private List<GridItem> gridItemList;
    private TemplateGroupInfo groupInfo;
    /**
     * This class keeps its own context reference, set in the constructor and used for sizing,
     * Glide and click routing.
     */
    private Context mContext;

    public TemplateBannerGrid01Adapter(Context context, String type) {
        super(context, type);
        mContext = context;
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_banner_grid_1;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) throws Exception {
        // Kept in a field because the tile click listeners read floorType and styleType from it at
        // click time, so they use whichever group was stored last.
        groupInfo = item;
        // 快捷金刚区背景图片
        final LinearLayout gridParent = (LinearLayout) holder.getView(R.id.banner_grid_parent);
        final LinearLayout gridView = (LinearLayout) holder.getView(R.id.grid_view);
        // 是否是刘海屏
        if (WindowUtils.isConcaveScreens(mContext)) {
            // On notched screens the container height and the tile row's top padding both grow by
            // half the status bar height, using integer division; an 81px status bar adds 40px to
            // each.
            gridParent.getLayoutParams().height = DensityUtil.dp2px(mContext, 275f) + WindowUtils.getStatusBarHeight(mContext) / 2;
            gridView.setPadding(0, DensityUtil.dp2px(mContext, 69.2f) + WindowUtils.getStatusBarHeight(mContext) / 2,
                    0, gridView.getPaddingBottom());
        }
        // The picture is loaded into a ViewTarget so that it becomes the container's background
        // rather than an ImageView source. getCurrent() supplies the drawable's current state, and
        // devices below Jelly Bean need the older setBackgroundDrawable call.
        Glide.with(mContext)
                .load(item.picUrl)
                .into(new ViewTarget<View, GlideDrawable>(gridParent) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            this.view.setBackground(resource.getCurrent());
                        } else {
                            this.view.setBackgroundDrawable(resource.getCurrent());
                        }
                    }
                });
        // 快捷工具的初始化
        gridItemList = new ArrayList<>();
        // 快捷工具一
        GridItem gridItem01 = (GridItem) holder.getView(R.id.grid_item_01);
        // 快捷工具二
        GridItem gridItem02 = (GridItem) holder.getView(R.id.grid_item_02);
        // 快捷工具三
        GridItem gridItem03 = (GridItem) holder.getView(R.id.grid_item_03);
        // 快捷工具四
        GridItem gridItem04 = (GridItem) holder.getView(R.id.grid_item_04);
        // The order of this list is the slot order, so product i from setDataToUI goes to the i-th
        // tile.
        gridItemList.add(gridItem01);
        gridItemList.add(gridItem02);
        gridItemList.add(gridItem03);
        gridItemList.add(gridItem04);
        for (GridItem gridItem : gridItemList) {
            gridItem.setItemHeight(75f);
            gridItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Relies on the product tag that setDataToUI attaches to each tile.
                    TemplateProductInfo productInfo = (TemplateProductInfo) v.getTag();
                    PushUtil.push(mContext, groupInfo.floorType, groupInfo.styleType, productInfo);
                }
            });
        }
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) throws Exception {
        // 快捷工具初始化
        gridItemDatas = new ArrayList<>();
        // banner初始化
        bannerItemDatas = new ArrayList<>();
        // 筛选快捷工具和轮播图
        for (int i = 0; i < item.styleInfoList.size(); i++) {
            TemplateChildInfo childInfo = item.styleInfoList.get(i);
            // 保存轮播图数据
            if (childInfo.contentType.equals("1")) {
                bannerItemDatas.add(childInfo);
            }
            // 保存快捷工具数据
            else if (childInfo.contentType.equals("2") && gridItemDatas.size() == 0) {
                if (childInfo.productList != null) {
                    gridItemDatas.addAll(childInfo.productList);
                }
            }
        }
        // 加载快捷工具数据
        for (int i = 0; i < gridItemList.size(); i++) {
            // Tiles beyond the product count are not updated: with three products, the fourth tile
            // gets no icon, text or tag from this pass.
            if (gridItemDatas != null && gridItemDatas.size() > i &&
                    gridItemDatas.get(i) != null) {
                TemplateProductInfo productInfo = gridItemDatas.get(i);
                if (!TextUtils.isEmpty(productInfo.IconX2)) {
                    ImageUtil.loadImage(gridItemList.get(i).getIv(), "", productInfo.IconX2);
                }
                if (!TextUtils.isEmpty(productInfo.menuName)) {
                    gridItemList.get(i).setTvText(productInfo.menuName);
                }
                // The click listener reads this product back through v.getTag().
                holder.setTag(gridItemList.get(i).getId(), productInfo);
            }
        }
        // 加载banner图片
        BannerView bannerView = (BannerView) holder.getView(R.id.banner);
        bannerView.setBannerHeight(96.2f);
        bannerView.setIndicatorColor("#FD6724");
        if (bannerItemDatas != null && bannerItemDatas.size() > 0) {
            // 点击位置对应轮播页数据
            final List<TemplateChildInfo> bannerPages = bannerItemDatas;
            bannerView.setPages(bannerPages, new MZHolderCreator<BannerPaddingViewHolder>() {
                @Override
                public BannerPaddingViewHolder createViewHolder() {
                    return new BannerPaddingViewHolder();
                }
            });
            bannerView.setBannerPageClickListener(new BannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    PushUtil.push(mContext, item.floorType, item.styleType,
                            bannerPages.get(position));
                }
            });
        }
    }

    /**
     * Page holder for the padded carousel layout. createView inflates the page and keeps its
     * ImageView, and onBind then fills that view from the child's picUrl, so createView must run
     * before onBind on the same holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<TemplateChildInfo> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.template_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, TemplateChildInfo data) {
            ImageUtil.loadImage(mImageView, "", data.picUrl);
        }
    }
}
