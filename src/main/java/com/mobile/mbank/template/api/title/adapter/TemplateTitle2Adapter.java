/*
 * Binds a title row that has a description and a tappable right-side area. onInitView caches the
 * views and the title's layout left margin in fields that setDataToUI reads, so it must run first
 * on the same holder. setDataToUI toggles the divider from isShowLine and uses the child with
 * ordernNum "3" for the title, the description and the left content. The child with ordernNum "4"
 * chooses nothing, an arrow image or a text label for the right side. The "3" child is also kept
 * in childInfo_push, which the right-area click listener passes to PushUtil.push.
 */
package com.mobile.mbank.template.api.title.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateTitle2Adapter extends TemplateGroupAdapter {
    private RelativeLayout rl_root;
    private View v_colorArea;
    private ImageView im_icon1,im_icon2;
    private TextView tv_title,tv_des,tv_more;
    private RelativeLayout rl_more;
    private View v_dividerHor;
    /**
     * Title left margin from the XML, written back by resetTitleLeftMargin after a "0" binding has
     * indented the title by dp15_5.
     */
    private int titleLeftMargin;
    //跳转的childInfo
    private TemplateChildInfo childInfo_push;

    public TemplateTitle2Adapter(Context context, String childType) {
        super(context, childType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo curItem) {
        return R.layout.template_title_item_2;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo curItem) {
        rl_root= (RelativeLayout) holder.getView(R.id.rl_template_title_root);
        v_colorArea=holder.getView(R.id.v_colorArea);
        im_icon1= (ImageView) holder.getView(R.id.im_template_title_ic1);
        tv_title = (TextView) holder.getView(R.id.tv_template_title);
        tv_des = (TextView) holder.getView(R.id.tv_template_des);
        rl_more = (RelativeLayout) holder.getView(R.id.rl_template_more);
        im_icon2= (ImageView) holder.getView(R.id.im_template_title_ic2);
        tv_more= (TextView) holder.getView(R.id.tv_template_more);
        v_dividerHor = (View) holder.getView(R.id.v_template_title_dividerHor);
        // The layout's own margin, which the "1" and "3" branches restore.
        titleLeftMargin = ((LinearLayout.LayoutParams) tv_title.getLayoutParams()).leftMargin;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        int leftMargin= mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
        // Only the exact string "1" shows the divider; null, empty or any other value hides it.
        if(!TextUtils.isEmpty(groupItem.isShowLine)&&"1".equals(groupItem.isShowLine)){
            v_dividerHor.setVisibility(View.VISIBLE);
            //线条颜色
            v_dividerHor.setBackgroundColor(ColorUtil.parseColor(groupItem.divlineColor,"#dde0e4"));
        }else{
            v_dividerHor.setVisibility(View.GONE);
        }
        if (groupItem.styleInfoList != null) {
            // Each child is tested against "3" and "4" separately. When several children share an
            // ordernNum, the last one's values stay on screen. When one is missing, its views keep
            // what the previous binding set.
            for (int i=0;i<groupItem.styleInfoList.size();i++) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(i);
                if (!TextUtils.isEmpty(childInfo.ordernNum) && "3".equals(childInfo.ordernNum)) {
                    // Stored in a field instead of being captured, so the click listener reads
                    // whatever child the latest binding stored. If a list has no "3" child, the
                    // field still holds an earlier one, or null if none was ever set.
                    childInfo_push=childInfo;
                    //标题
                    tv_title.setText(TextUtils.isEmpty(childInfo.title)?"":childInfo.title);
                    //描述
                    tv_des.setText(TextUtils.isEmpty(childInfo.instructions)?"":childInfo.instructions);
                    //左侧内容配置0无、1颜色块、3主题配图
                    if(!TextUtils.isEmpty(childInfo.contentType)&&"0".equals(childInfo.contentType)){
                        v_colorArea.setVisibility(View.GONE);
                        im_icon1.setVisibility(View.GONE);
                        // This cast requires the title's parent to be a LinearLayout. The margin
                        // set here is undone by the "1" and "3" branches.
                        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                        params.setMargins(leftMargin, 0, 0, 0);
                        tv_title.setLayoutParams(params);
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"1".equals(childInfo.contentType)){
                        // A contentType outside "0", "1" and "3", null included, changes neither
                        // the left views nor the margin.
                        v_colorArea.setVisibility(View.VISIBLE);
                        im_icon1.setVisibility(View.GONE);
                        v_colorArea.setBackgroundColor(ColorUtil.parseColor(childInfo.color,"#4d5dc6"));
                        resetTitleLeftMargin();
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"3".equals(childInfo.contentType)){
                        v_colorArea.setVisibility(View.GONE);
                        im_icon1.setVisibility(View.VISIBLE);
                        ImageUtil.loadImage(im_icon1,"",TextUtils.isEmpty(childInfo.picUrl)?"":childInfo.picUrl);
                        resetTitleLeftMargin();
                    }
                }
                if (!TextUtils.isEmpty(childInfo.ordernNum) && "4".equals(childInfo.ordernNum)) {
                    //右侧：（0无；2箭头；4更多文字）
                    if(!TextUtils.isEmpty(childInfo.contentType)&&"0".equals(childInfo.contentType)){
                        tv_more.setVisibility(View.GONE);
                        im_icon2.setVisibility(View.GONE);
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"2".equals(childInfo.contentType)){
                        tv_more.setVisibility(View.GONE);
                        im_icon2.setVisibility(View.VISIBLE);
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"4".equals(childInfo.contentType)){
                        tv_more.setVisibility(View.VISIBLE);
                        im_icon2.setVisibility(View.GONE);
                        tv_more.setText(TextUtils.isEmpty(childInfo.content)?"":childInfo.content);
                    }
                }
            }
            // Set only when styleInfoList is non-null, replacing any earlier listener on rl_more;
            // with a null list the previous listener stays.
            rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Visibility is checked at tap time, so after a "4" child with contentType "0"
                    // both views are gone and a tap does nothing.
                    if(tv_more.getVisibility()==View.VISIBLE||im_icon2.getVisibility()==View.VISIBLE){
                        // Passes the ordernNum "3" child, not the "4" child that configured this
                        // area.
                        PushUtil.push(mContext,groupItem.floorType,groupItem.styleType,childInfo_push);
                    }
                }
            });
        }
    }

    /**
     * Restores only leftMargin; the other margins that setMargins zeroed in the "0" branch stay 0.
     */
    private void resetTitleLeftMargin() {
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        params.leftMargin = titleLeftMargin;
        tv_title.setLayoutParams(params);
    }
}
