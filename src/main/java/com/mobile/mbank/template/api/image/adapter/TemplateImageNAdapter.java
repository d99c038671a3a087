/*
 * Shows a group's styleInfoList as a horizontally scrolling RecyclerView of images. onInitView
 * applies the group's margins as padding, sets a horizontal LinearLayoutManager, builds the child
 * adapter through getAdapterByType, sets the list height with setHeight, and routes item taps to
 * PushUtil.push. setDataToUI later takes that adapter back from the list and hands it mType and
 * the group through setData. The child adapter needs that call before it can size and load images,
 * so onInitView must have attached the adapter first. The height here comes from the same width
 * formula the child adapter uses for each image.
 */
package com.mobile.mbank.template.api.image.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TemplateImageNAdapter extends TemplateGroupAdapter {
    private FrameLayout root_frame;
    /**
     * This is the pixel height of the list. Only setHeight writes it, and each call overwrites it.
     */
    private int recyclerHeight = 0;

    public TemplateImageNAdapter(Context context, String type){
        super(context,type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item){
        return R.layout.template_common_item_rv;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        root_frame = (FrameLayout) holder.getView(R.id.frame_template_common_root);
        int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin)?"0":item.topMargin));
        int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin)?"0":item.bottomMargin));
        root_frame.setPadding(0, topPaddidng, 0, bottomPaddidng);

        RecyclerView listRv = (RecyclerView)holder.getView(R.id.rv_template_common_item_list);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setHasFixedSize(true);
        TemplateImageNBaseAdapter adapter = getAdapterByType();
        // A null group or a null or empty list becomes an empty list. Tap positions index this
        // list, which is captured at this point.
        final ArrayList<TemplateChildInfo> list = (item!=null && item.styleInfoList!=null && item.styleInfoList.size()>0)?item.styleInfoList:new ArrayList<TemplateChildInfo>();
        adapter.setDateList(list);
        // The height is set here, before the adapter is attached.
        setHeight(listRv, item, adapter);

        adapter.setOnItemClickListener(new TemplateImageNBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PushUtil.push(mContext, item.floorType, item.styleType, list.get(position));
            }
        });
        listRv.setAdapter(adapter);
    }

    private void setHeight(RecyclerView listRv,final TemplateGroupInfo groupItem,TemplateImageNBaseAdapter adapter) {

        int divideWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        String widthRate = "1";
        String heightRate = "1";

        // When isCustomized is "0", aspectRatio "w:h" supplies the ratio; for example, "16:9"
        // gives a width rate of 16 and a height rate of 9. Without a colon, the ratio stays 1:1.
        if (!TextUtils.isEmpty(groupItem.isCustomized) && "0".equals(groupItem.isCustomized)){
            if (!TextUtils.isEmpty(groupItem.aspectRatio) && groupItem.aspectRatio.contains(":")) {
                String[] split = groupItem.aspectRatio.split(":");
                widthRate = split[0];
                heightRate = split[1];
            }
        }else{
                // Type "06" gives a width rate of 375 × 288 / 360 = 300.000, and other types give
                // 375 × 136 / 360 = 141.667. The height rate is picHeight, or 1 if picHeight is
                // empty. So for "06" the image height is width × picHeight / 300.
                BigDecimal bigImWidth375;
                if ("06".equals(mType)){
                    bigImWidth375 = new BigDecimal("375").multiply(new BigDecimal("288")).divide(new BigDecimal("360"),3, BigDecimal.ROUND_HALF_UP);
                }else{
                    bigImWidth375 = new BigDecimal("375").multiply(new BigDecimal("136")).divide(new BigDecimal("360"),3, BigDecimal.ROUND_HALF_UP);
                }

            widthRate = bigImWidth375.toString();
            heightRate = TextUtils.isEmpty(groupItem.picHeight)?"1":groupItem.picHeight;
        }

        // Type "06" fits one image into the screen minus two gaps and dp46. Other types fit two
        // images into the screen minus three gaps and dp46. For example, with a 1080 px screen, 47
        // px gaps, dp46 at 138 px and a 16:9 ratio, "06" gives 848 px wide and 848 × 9 / 16 = 477
        // px high.
        if ("06".equals(mType)){
            int imWidth = WindowUtils.getScreenWidth(mContext) - divideWidth*2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp46);
            BigDecimal bigImageHeight = new BigDecimal(String.valueOf(imWidth)).multiply(new BigDecimal(heightRate))
                    .divide(new BigDecimal(widthRate),3, BigDecimal.ROUND_HALF_UP);
            recyclerHeight = bigImageHeight.intValue();
        }else{

            int imWidthDouble = WindowUtils.getScreenWidth(mContext) - divideWidth*3 - mContext.getResources().getDimensionPixelSize(R.dimen.dp46);
            // This halves the width at scale 3, so 801 becomes 400.500. The fraction is kept until
            // intValue truncates the final height.
            BigDecimal imWidth = new BigDecimal(String.valueOf(imWidthDouble)).divide(new BigDecimal("2"),3, BigDecimal.ROUND_HALF_UP);

            BigDecimal bigImageHeight = imWidth.multiply(new BigDecimal(heightRate))
                    .divide(new BigDecimal(widthRate),3, BigDecimal.ROUND_HALF_UP);
            recyclerHeight = bigImageHeight.intValue();
        }

        // This replaces the list's layout params with new ones: full width, and the computed
        // height.
        listRv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, recyclerHeight));
    }

    /**
     * "06", "07" and every other type all get TemplateImageN3Adapter with the same layout. The
     * type only changes the sizing, later through setData.
     */
    private TemplateImageNBaseAdapter getAdapterByType() {
        TemplateImageNBaseAdapter baseAdapter;
        switch (mType) {
            case "06":
                baseAdapter = new TemplateImageN3Adapter(mContext, R.layout.template_image_item_n_3);
                break;
            case "07":
            default:
                baseAdapter = new TemplateImageN3Adapter(mContext, R.layout.template_image_item_n_3);
                break;
        }
        return baseAdapter;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = (RecyclerView)holder.getView(R.id.rv_template_common_item_list);
        TemplateImageNBaseAdapter adapter = (TemplateImageNBaseAdapter) listRv.getAdapter();
        adapter.setData(mType, item);
    }

}
