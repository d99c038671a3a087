/*
 * Renders an installment floor as three fixed slots in one row. The slots show the picture,
 * fieldset1 title and fieldset2 description of the group's first, second and third child.
 * onInitView delegates to setDataToUI, so the first bind and every later bind do the same work.
 * Picture heights come from the screen width, and each filled slot pushes its own child with the
 * group's floor and style types when tapped. Children after the third are never shown.
 */
package com.mobile.mbank.template.api.installment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

public class TemplateInstallment2Adapter extends TemplateGroupAdapter {
	public TemplateInstallment2Adapter(Context context, String type) {
		super(context, type);
	}

	@Override
	protected int getItemLayoutId(TemplateGroupInfo info) {
		return R.layout.template_installment_item_2;
	}

	@Override
	protected void onInitView(final CommonViewHolder holder, final TemplateGroupInfo item) {

		// Nothing here is specific to first creation, so the slots are filled by the same code
		// path used for rebinding.
		setDataToUI(holder, item);
	}
	
	@Override
	protected void setDataToUI(final CommonViewHolder holder, final TemplateGroupInfo item) {

		LinearLayout view = holder.getView(R.id.rl_template_installment_item_2_root);
		LinearLayout root_item_1 = holder.getView(R.id.root_installment_item_1);
		ImageView iv_item_icon_1 = holder.getView(R.id.iv_template_installment_item_icon_1);
		TextView tv_item_title_1 = holder.getView(R.id.tv_template_installment_item_title_1);
		TextView tv_item_desc_1 = holder.getView(R.id.tv_template_installment_item_desc_1);

		LinearLayout root_item_2 = holder.getView(R.id.root_installment_item_2);
		ImageView iv_item_icon_2 = holder.getView(R.id.iv_template_installment_item_icon_2);
		TextView tv_item_title_2 = holder.getView(R.id.tv_template_installment_item_title_2);
		TextView tv_item_desc_2 = holder.getView(R.id.tv_template_installment_item_desc_2);

		LinearLayout root_item_3 = holder.getView(R.id.root_installment_item_3);
		ImageView iv_item_icon_3 = holder.getView(R.id.iv_template_installment_item_icon_3);
		TextView tv_item_title_3 = holder.getView(R.id.tv_template_installment_item_title_3);
		TextView tv_item_desc_3 = holder.getView(R.id.tv_template_installment_item_desc_3);

		int screenWidth = WindowUtils.getScreenWidth(mContext);
		int dividerTotalWid = DensityUtil.dp2px(mContext, 60);
		// The 60dp of gaps is removed from the screen width and the rest is split three ways. For
		// example, at a density of 3 the gaps are 180px, and (1080 − 180) / 3 = 300px of height
		// per picture. Integer division drops any remainder.
		int picWid = (screenWidth - dividerTotalWid)/3;
		// Only the height is changed, and the width keeps whatever the layout gave icon 1. The
		// cast requires the icon's parent to be a LinearLayout, otherwise it throws
		// ClassCastException.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_item_icon_1.getLayoutParams();
		params.height = picWid;
		iv_item_icon_1.setLayoutParams(params);
		// One LayoutParams object is shared by all three icons, so they all get the same height,
		// and any later change to it affects all three.
		iv_item_icon_2.setLayoutParams(params);
		iv_item_icon_3.setLayoutParams(params);

		// Each slot is filled only if the list reaches it. Slots past the end of the list are
		// cleared.
		if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 0) {
			// childInfo is final, so the click listener captures this exact child rather than an
			// index into the list.
			final TemplateChildInfo childInfo = item.styleInfoList.get(0);
			tv_item_title_1.setText(TextUtils.isEmpty(childInfo.fieldset1) ?"":childInfo.fieldset1);
			tv_item_desc_1.setText(TextUtils.isEmpty(childInfo.fieldset2) ?"":childInfo.fieldset2);
			ImageUtil.loadImage(iv_item_icon_1, "", TextUtils.isEmpty(childInfo.picUrl)?"":childInfo.picUrl);
			root_item_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PushUtil.push(mContext,item.floorType, item.styleType, childInfo);
				}
			});
		} else {
			// Clearing the text, the image and the listener matters when this holder was bound
			// before. Without it, a shorter list would still show, and push on tap, the previous
			// group's child in this slot.
			tv_item_title_1.setText("");
			tv_item_desc_1.setText("");
			ImageUtil.loadImage(iv_item_icon_1, "", "");
			root_item_1.setOnClickListener(null);
		}
		if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 1) {
			final TemplateChildInfo childInfo = item.styleInfoList.get(1);
			tv_item_title_2.setText(TextUtils.isEmpty(childInfo.fieldset1) ?"":childInfo.fieldset1);
			tv_item_desc_2.setText(TextUtils.isEmpty(childInfo.fieldset2) ?"":childInfo.fieldset2);
			ImageUtil.loadImage(iv_item_icon_2, "", TextUtils.isEmpty(childInfo.picUrl)?"":childInfo.picUrl);
			root_item_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PushUtil.push(mContext,item.floorType, item.styleType, childInfo);
				}
			});
		} else {
			tv_item_title_2.setText("");
			tv_item_desc_2.setText("");
			ImageUtil.loadImage(iv_item_icon_2, "", "");
			root_item_2.setOnClickListener(null);
		}
		// With a two-child list the first two checks pass and this one fails, so only slot 3 is
		// blanked.
		if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 2) {
			final TemplateChildInfo childInfo = item.styleInfoList.get(2);
			tv_item_title_3.setText(TextUtils.isEmpty(childInfo.fieldset1) ?"":childInfo.fieldset1);
			tv_item_desc_3.setText(TextUtils.isEmpty(childInfo.fieldset2) ?"":childInfo.fieldset2);
			ImageUtil.loadImage(iv_item_icon_3, "", TextUtils.isEmpty(childInfo.picUrl)?"":childInfo.picUrl);
			root_item_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PushUtil.push(mContext,item.floorType, item.styleType, childInfo);
				}
			});
		} else {
			tv_item_title_3.setText("");
			tv_item_desc_3.setText("");
			ImageUtil.loadImage(iv_item_icon_3, "", "");
			root_item_3.setOnClickListener(null);
		}
	}
}
