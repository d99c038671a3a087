/*
 * Binds one installment child entry to a row of the horizontal list. The row shows picUrl as the
 * picture, fieldset1 as the title and fieldset2 as the description. The base adapter sizes the
 * icon and wires clicks before calling this method.
 */
package com.mobile.mbank.template.api.installment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public class TemplateInstallment11Adapter extends TemplateInstallment1BaseAdapter {

    public TemplateInstallment11Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateChildInfo item, int position, TemplateGroupInfo groupItem) {

		LinearLayout view = holder.getView(R.id.rl_template_installment_item_root);

		ImageView iv_item_icon = holder.getView(R.id.iv_template_installment_item_icon);

		TextView tv_item_title = holder.getView(R.id.tv_template_installment_item_title);

		TextView tv_item_desc = holder.getView(R.id.tv_template_installment_item_desc);

		// TextUtils.isEmpty treats null and "" alike, so a null field reaches loadImage or setText
		// as an empty string. The second loadImage argument is always empty here.
		ImageUtil.loadImage(iv_item_icon, "", TextUtils.isEmpty(item.picUrl)?"":item.picUrl);
		tv_item_title.setText(TextUtils.isEmpty(item.fieldset1) ?"":item.fieldset1);
		tv_item_desc.setText(TextUtils.isEmpty(item.fieldset2) ?"":item.fieldset2);
	}
}
