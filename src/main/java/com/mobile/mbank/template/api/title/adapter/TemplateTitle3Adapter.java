/*
 * Binds a single-image title row. setDataToUI optionally sets the root height from heightF, then
 * loads each child's picUrl into one ImageView and makes a tap push that child through
 * PushUtil.push. onInitView stores the two views in fields that setDataToUI needs, so it has to
 * run first.
 */
package com.mobile.mbank.template.api.title.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateTitle3Adapter extends TemplateGroupAdapter {
    private LinearLayout ll_root;
    private ImageView im_icon;

    public TemplateTitle3Adapter(Context context, String childType) {
        super(context, childType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo curItem) {
        return R.layout.template_title_item_3;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo curItem) {
        ll_root= (LinearLayout) holder.getView(R.id.ll_template_title_root);
        im_icon= (ImageView) holder.getView(R.id.im_template_title_ic);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        //组件高
        if(!TextUtils.isEmpty(groupItem.heightF)){
            ViewGroup.LayoutParams params = ll_root.getLayoutParams();
            // heightF is parsed as a float, passed to DensityUtil.dp2px, and the result becomes
            // the pixel height; a non-numeric value makes Float.parseFloat throw
            // NumberFormatException.
            params.height=DensityUtil.dp2px(mContext,Float.parseFloat(groupItem.heightF));
            ll_root.setLayoutParams(params);
        }
        if(groupItem.styleInfoList!=null&&groupItem.styleInfoList.size()>0){
            // All children share im_icon, so each child with a picUrl replaces both the image and
            // the listener, and the last such child decides both. Children without picUrl, or an
            // empty list, leave the previous image and listener in place.
            for (int i=0;i<groupItem.styleInfoList.size();i++){
                final TemplateChildInfo childInfo=groupItem.styleInfoList.get(i);
                //主题背景
                if(!TextUtils.isEmpty(childInfo.picUrl)){
                    im_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // childInfo is a final loop variable, so each listener pushes the
                            // child it was created for.
                            PushUtil.push(mContext,groupItem.floorType,groupItem.styleType,childInfo);
                        }
                    });
                    ImageUtil.loadImage(im_icon,"",childInfo.picUrl);
                }
            }
        }
    }
}
