/*
 * Base for the rows of the horizontal installment list. It inflates every row from the layout id
 * given at construction, sizes each row's icon as a square from the screen width, and wires row
 * clicks only for type "02". Filling a row is left to subclasses through setDataToUI. setData must
 * be called before rows bind, because binding reads mDataList and only setData assigns it.
 */
package com.mobile.mbank.template.api.installment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.math.BigDecimal;
import java.util.List;

public abstract class TemplateInstallment1BaseAdapter extends BaseRecyclerViewAdapter {
	private Context mContext;
	private List<TemplateChildInfo> mDataList;
	private int mLayoutId;
	protected String mType;
	protected TemplateGroupInfo mGroupItem;

	protected OnItemClickListener onItemClickListener;
	
	public TemplateInstallment1BaseAdapter(Context context, int layoutId) {
		this.mContext = context;
		this.mLayoutId = layoutId;
	}

	@Override
	public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
		return CommonViewHolder.createViewHolder(mContext, parent, mLayoutId);
	}

	@Override
	public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {
		int leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp15_5);
		// The icon side is two sevenths of the screen width minus four margins. For example, with
		// a width of 1080 and a margin of 47, 1080 − 188 = 892, and 892 / 7 = 127.429 when rounded
		// half up to three places. Doubling gives 254.858, which intValue truncates to 254.
		BigDecimal imageHalfWid = new BigDecimal(String.valueOf(WindowUtils.getScreenWidth(mContext) - leftMargin * 4)).divide(new BigDecimal(String.valueOf(7)),3, BigDecimal.ROUND_HALF_UP);
		int imageWid = imageHalfWid.multiply(new BigDecimal(String.valueOf(2))).intValue();
		ImageView iconIv = holder.getView(R.id.iv_template_installment_item_icon);
		ViewGroup.LayoutParams params = iconIv.getLayoutParams();
		params.width = imageWid;
		params.height = imageWid;
		iconIv.setLayoutParams(params);
		// The listener reads onItemClickListener when the row is clicked, not when it is bound, so
		// a listener set after binding still takes effect. For other types this code adds no click
		// listener to the root.
		if (!TextUtils.isEmpty(mType) && "02".equals(mType)) {
			LinearLayout rootll = holder.getView(R.id.ll_template_installment_item_root);
			rootll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onClick(position);
					}
				}
			});

		}
		
		setDataToUI(holder, mDataList.get(position), position, mGroupItem);
	}
	
	protected abstract void setDataToUI(CommonViewHolder holder, TemplateChildInfo item, int position, TemplateGroupInfo groupItem);

	/**
	 * A null item throws NullPointerException here. mDataList refers to the group's own
	 * styleInfoList rather than a copy, so the rows and a click position always index the same
	 * list.
	 */
	public void setData(String type, TemplateGroupInfo item) {
		this.mType = type;
		this.mGroupItem = item;
		mDataList = item.styleInfoList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onClick(int position);
	}
}
