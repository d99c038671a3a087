/*
 * Renders a floor with four quick-tool tiles and a tall image carousel that has no page indicator.
 * onInitView collects the tile views and wires their clicks. setDataToUI sorts the group's
 * children into carousel pages and tool products before filling both, so it needs the gridItemList
 * from an earlier onInitView. Both click paths call PushUtil.push with the group's floorType and
 * styleType and the clicked product or page.
 */
package com.mobile.mbank.template.api.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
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

public class TemplateBannerGrid02Adapter extends TemplateGroupAdapter {
    private List<TemplateChildInfo> bannerItemDatas;
    private List<TemplateProductInfo> gridItemDatas;
    private List<GridItem> gridItemList;
    private TemplateGroupInfo groupInfo;

    public TemplateBannerGrid02Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_banner_grid_2;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) throws Exception {
        // Stored for the tile listeners, which read it at click time and so use the group from the
        // most recent onInitView.
        groupInfo = item;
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
        // The order of this list fixes which product lands on which tile in setDataToUI.
        gridItemList.add(gridItem01);
        gridItemList.add(gridItem02);
        gridItemList.add(gridItem03);
        gridItemList.add(gridItem04);
        for (GridItem gridItem : gridItemList) {
            gridItem.setItemHeight(82.6f);
            gridItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TemplateProductInfo productInfo = (TemplateProductInfo) v.getTag();
                    // mContext here is the base adapter's field, and the product is the tag that
                    // setDataToUI attached to the tile.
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
            // The size guard skips tiles that have no matching product, so a group with two
            // products leaves tiles three and four unset.
            if (gridItemDatas != null && gridItemDatas.size() > i &&
                    gridItemDatas.get(i) != null) {
                TemplateProductInfo productInfo = gridItemDatas.get(i);
                if (!TextUtils.isEmpty(productInfo.IconX2)) {
                    ImageUtil.loadImage(gridItemList.get(i).getIv(), "", productInfo.IconX2);
                }
                if (!TextUtils.isEmpty(productInfo.menuName)) {
                    // Tile titles here get an explicit dark grey text colour instead of the
                    // single-argument setTvText call.
                    gridItemList.get(i).setTvText(productInfo.menuName,
                            Color.parseColor("#FF333333"));
                }
                holder.setTag(gridItemList.get(i).getId(), productInfo);
            }
        }
        // 加载banner图片
        BannerView bannerView = (BannerView) holder.getView(R.id.banner);
        // The indicator is hidden and the height fixed before any pages are set, whether or not
        // pages follow.
        bannerView.setIndicatorVisible(false);
        bannerView.setBannerHeight(184.3f);
        if (bannerItemDatas != null && bannerItemDatas.size() > 0) {
            // 点击位置对应轮播页数据
            final List<TemplateChildInfo> bannerPages = bannerItemDatas;
            bannerView.setPages(bannerPages, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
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
     * Follows the same create-then-bind contract as the padded holder but inflates the plain
     * banner item layout; createView must set mImageView before onBind loads picUrl into it.
     */
    public static class BannerViewHolder implements MZViewHolder<TemplateChildInfo> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.template_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, TemplateChildInfo data) {
            ImageUtil.loadImage(mImageView, "", data.picUrl);
        }
    }
}
