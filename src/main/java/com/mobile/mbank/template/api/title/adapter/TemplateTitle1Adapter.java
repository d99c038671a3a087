/*
 * Binds a title row from a TemplateGroupInfo. onInitView looks up the row's views and records the
 * title's layout left margin in fields that setDataToUI then reads, so it has to run on the same
 * holder first. setDataToUI toggles the bottom divider from isShowLine. It then takes the child
 * whose ordernNum is "3" to set the title text and to pick the left-side content: nothing, a
 * colour block or an image. resetTitleLeftMargin undoes the indent that the "nothing" case
 * applies.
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

public class TemplateTitle1Adapter extends TemplateGroupAdapter {
    private RelativeLayout rl_root;
    private View v_colorArea;
    private ImageView im_icon1,im_icon2;
    private TextView tv_title;
    private View v_dividerHor;
    /**
     * Pixel left margin the XML gives the title, kept so that a later binding can drop an indent
     * set by an earlier one.
     */
    private int titleLeftMargin;

    public TemplateTitle1Adapter(Context context, String childType) {
        super(context, childType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo curItem) {
        return R.layout.template_title_item_1;
    }

    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo curItem) {
        rl_root= (RelativeLayout) holder.getView(R.id.rl_template_title_root);
        v_colorArea=holder.getView(R.id.v_colorArea);
        im_icon1= (ImageView) holder.getView(R.id.im_template_title_ic1);
        tv_title = (TextView) holder.getView(R.id.tv_template_title);
        im_icon2= (ImageView) holder.getView(R.id.im_template_title_ic2);
        v_dividerHor = (View) holder.getView(R.id.v_template_title_dividerHor);
        // The layout's own margin, which the "1" and "3" branches restore.
        titleLeftMargin = ((LinearLayout.LayoutParams) tv_title.getLayoutParams()).leftMargin;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, final TemplateGroupInfo groupItem) {
        // Pixel value of dp15_5, used only in the contentType "0" branch.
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
            // Children whose ordernNum is not "3" are skipped. If several children have "3", each
            // overwrites the same views and the last one wins. If none does, the title and left
            // views keep what the previous binding set.
            for (int i=0;i<groupItem.styleInfoList.size();i++) {
                final TemplateChildInfo childInfo = groupItem.styleInfoList.get(i);
                if (!TextUtils.isEmpty(childInfo.ordernNum) && "3".equals(childInfo.ordernNum)) {
                    //标题
                    tv_title.setText(TextUtils.isEmpty(childInfo.title)?"":childInfo.title);
                    //左侧内容配置0无、1颜色块、3主题配图
                    if(!TextUtils.isEmpty(childInfo.contentType)&&"0".equals(childInfo.contentType)){
                        v_colorArea.setVisibility(View.GONE);
                        im_icon1.setVisibility(View.GONE);
                        // With contentType "0", both left views are hidden and the title is moved
                        // in by dp15_5. The cast requires the title's parent to be a LinearLayout.
                        // Branches "1" and "3" restore the layout's original left margin.
                        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                        params.setMargins(leftMargin, 0, 0, 0);
                        tv_title.setLayoutParams(params);
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"1".equals(childInfo.contentType)){
                        // Colour block replaces the image. A contentType outside "0", "1" and "3",
                        // null included, matches no branch and leaves both left views and the
                        // margin as the last binding left them.
                        v_colorArea.setVisibility(View.VISIBLE);
                        im_icon1.setVisibility(View.GONE);
                        resetTitleLeftMargin();
                        v_colorArea.setBackgroundColor(ColorUtil.parseColor(childInfo.color,"#4d5dc6"));
                    }else if(!TextUtils.isEmpty(childInfo.contentType)&&"3".equals(childInfo.contentType)){
                        v_colorArea.setVisibility(View.GONE);
                        im_icon1.setVisibility(View.VISIBLE);
                        resetTitleLeftMargin();
                        ImageUtil.loadImage(im_icon1,"",TextUtils.isEmpty(childInfo.picUrl)?"":childInfo.picUrl);
                    }
                }
            }
        }
    }

    /**
     * Writes back only leftMargin, so the top, right and bottom margins that setMargins in the "0"
     * branch set to 0 stay 0; calling setLayoutParams again makes the view apply the changed
     * params.
     */
    private void resetTitleLeftMargin() {
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        params.leftMargin = titleLeftMargin;
        tv_title.setLayoutParams(params);
    }
}
