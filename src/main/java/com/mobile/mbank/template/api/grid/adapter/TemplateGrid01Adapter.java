/*
 * Draws a grid floor of two equal slots, each showing an icon and a label taken from the first
 * style's product list. onInitView caches the two slot layouts and their image and text views in
 * parallel arrays and stores the group. setDataToUI then fills slot i from product i. Each slot's
 * click handler reads the product back from the slot's view tag and pushes it with the stored
 * group's floor and style types, so the slots must be tagged by setDataToUI before a tap carries a
 * product.
 */
package com.mobile.mbank.template.api.grid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

/**
 * 宫格样式一(平均分为两份)
 */
public class TemplateGrid01Adapter extends TemplateGroupAdapter {

    /**
     * Each slot's views are found inside that slot's layout by the shared grid_item_iv and
     * grid_item_tv ids. The ids resolve separately per slot because each lookup is scoped to one
     * slot layout.
     */
    private ImageView item01Iv, item02Iv;
    private TextView item01Tv, item02Tv;
    /**
     * These are parallel arrays indexed by slot: index 0 is template_grid_item_01 and index 1 is
     * template_grid_item_02.
     */
    private LinearLayout[] itemLay;
    private ImageView[] itemIv;
    private TextView[] itemTv;
    /**
     * Holds the group from the last onInitView call; click handlers read it at tap time for
     * floorType and styleType.
     */
    private TemplateGroupInfo groupInfo;


    public TemplateGrid01Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_grid_01;
    }

    @Override
    protected void onInitView(CommonViewHolder commonViewHolder, final TemplateGroupInfo item) throws Exception {
        groupInfo = item;
        // 获取Root的容器
        LinearLayout item01Lay = commonViewHolder.getView(R.id.template_grid_item_01);
        LinearLayout item02Lay = commonViewHolder.getView(R.id.template_grid_item_02);
        itemLay = new LinearLayout[]{item01Lay, item02Lay};
        item01Iv = item01Lay.findViewById(R.id.grid_item_iv);
        item01Tv = item01Lay.findViewById(R.id.grid_item_tv);
        item02Iv = item02Lay.findViewById(R.id.grid_item_iv);
        item02Tv = item02Lay.findViewById(R.id.grid_item_tv);
        itemIv = new ImageView[]{item01Iv, item02Iv};
        itemTv = new TextView[]{item01Tv, item02Tv};
        // There is one NoDoubleClickListener per slot. The product comes from the tapped view's
        // tag rather than being captured here, so binding new data needs no new listener.
        for (int i = 0; i < itemLay.length; i++) {
            itemLay[i].setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    PushUtil.push(mContext, groupInfo.floorType, groupInfo.styleType, (TemplateProductInfo) view.getTag());
                }
            });
        }
    }

    @Override
    protected void setDataToUI(CommonViewHolder commonViewHolder, final TemplateGroupInfo item) throws Exception {
        // Product i goes to slot i, so the first two products fill the slots in order, and a list
        // with one product leaves slot 1 as it was.
        for (int i = 0; i < item.styleInfoList.get(0).productList.size(); i++) {
            TemplateProductInfo productInfo = item.styleInfoList.get(0).productList.get(i);
            // Stores the product through the holder under the slot's view id, which is the tag the
            // click handler reads back.
            commonViewHolder.setTag(itemLay[i].getId(), productInfo);
            // An empty IconX2 or menuName skips that update, so the slot keeps whatever image or
            // text it already showed.
            if (!TextUtils.isEmpty(productInfo.IconX2))
                ImageUtil.loadImage(itemIv[i], "", productInfo.IconX2);
            if (itemTv != null && !TextUtils.isEmpty(productInfo.menuName))
                itemTv[i].setText(productInfo.menuName);
        }
    }
}
