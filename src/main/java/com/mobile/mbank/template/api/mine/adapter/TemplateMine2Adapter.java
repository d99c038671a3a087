/*
 * Binds one "mine" list row, laid out by template_mine_item_2, from a TemplateGroupInfo.
 * onInitView stores the row's views in fields and setDataToUI fills them, so onInitView must come
 * first for a given holder. The group supplies the outer margins and the divider. Its type "3"
 * child gives the name, description and left icon, and its type "4" child gives only the right
 * icon. Tapping the row shows a fixed short toast.
 */
package com.mobile.mbank.template.api.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.ColorUtil;

public class TemplateMine2Adapter extends TemplateGroupAdapter {

    /**
     * Views of the most recently initialised holder; every onInitView call replaces them.
     */
    private LinearLayout ll_root;
    private RelativeLayout rl_root;
    private ImageView im_mine_ic_left;
    private TextView tv_mine_name;
    private TextView tv_mine_desc;
    private ImageView im_mine_ic_right;
    private View v_divide_hor1;

    public TemplateMine2Adapter(Context context, String templateType) {
        super(context, templateType);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_mine_item_2;
    }


    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        rl_root = (RelativeLayout) holder.getView(R.id.rl_template_mine_item_2_root);
        ll_root = (LinearLayout) holder.getView(R.id.ll_template_mine_item_2_root);
        im_mine_ic_left = (ImageView) holder.getView(R.id.im_mine_ic_left);
        tv_mine_name = (TextView) holder.getView(R.id.tv_mine_name);
        tv_mine_desc = (TextView) holder.getView(R.id.tv_mine_desc);
        im_mine_ic_right = (ImageView) holder.getView(R.id.im_mine_ic_right);
        v_divide_hor1 = (View) holder.getView(R.id.v_divide_hor1);

    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        if (item != null && item.styleInfoList != null) {
            // Margin strings are read as dp, and null or empty means "0", so a bottomMargin of ""
            // becomes 0f. A non-numeric string makes Float.parseFloat throw NumberFormatException.
            int topPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.topMargin) ? "0" : item.topMargin));
            int bottomPaddidng = DensityUtil.dp2px(mContext, Float.parseFloat(TextUtils.isEmpty(item.bottomMargin) ? "0" : item.bottomMargin));
            // Both the left and right margins come from the dp15_5 dimension resource.
            int lifeRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
            //这里来是一个线性布局
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(lifeRightPadding, topPaddidng, lifeRightPadding,bottomPaddidng);
            // These are set again on each bind, so a reused row never keeps another group's
            // margins.
            ll_root.setLayoutParams(params);

            // Only an isShowLine of "1" shows the divider, coloured from divlineColor with
            // "#F5F5FA" passed as the fallback; any other value hides it with GONE.
            if (!TextUtils.isEmpty(item.isShowLine) && "1".equals(item.isShowLine)) {
                v_divide_hor1.setVisibility(View.VISIBLE);
                v_divide_hor1.setBackgroundColor(ColorUtil.parseColor(item.divlineColor, "#F5F5FA"));
            } else {
                v_divide_hor1.setVisibility(View.GONE);
            }
            // Null children and types other than "3" and "4" are ignored; when two children share
            // a type, the later one overwrites the earlier.
            for (int i = 0; i < item.styleInfoList.size(); i++) {
                final TemplateChildInfo childInfo = item.styleInfoList.get(i);
                if (childInfo != null && "3".equals(childInfo.picPositionType)) {
                    tv_mine_name.setText(TextUtils.isEmpty(childInfo.title) ? "" : childInfo.title);
                    // Unlike TemplateMine1Adapter, the description here comes from the type "3"
                    // child, and its visibility is never changed in this method.
                    tv_mine_desc.setText(TextUtils.isEmpty(childInfo.subTitle) ? "" : childInfo.subTitle);
                    if (!TextUtils.isEmpty(childInfo.picUrl)) {
                        im_mine_ic_left.setVisibility(View.VISIBLE);
                        ImageUtil.loadImage(im_mine_ic_left, "", childInfo.picUrl);
                    } else {
                        im_mine_ic_left.setVisibility(View.GONE);
                    }
                } else if (childInfo != null && "4".equals(childInfo.picPositionType)) {
                    // A type "4" child controls only the right icon: it is shown and loaded when
                    // picUrl is non-empty and hidden otherwise.
                    if (!TextUtils.isEmpty(childInfo.picUrl)) {
                        im_mine_ic_right.setVisibility(View.VISIBLE);
                        ImageUtil.loadImage(im_mine_ic_right, "", childInfo.picUrl);
                    } else {
                        im_mine_ic_right.setVisibility(View.GONE);
                    }
                }
            }
            // Each bind installs a fresh listener, replacing the previous one.
            ll_root.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Toast.makeText(mContext, "点击待处理", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
