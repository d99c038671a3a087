/*
 * Renders an installment floor as a horizontally scrolling RecyclerView whose rows come from a
 * TemplateInstallment1BaseAdapter. onInitView sets up the list and installs a fresh child adapter
 * with a click listener. setDataToUI later reads that adapter back from the list and hands it the
 * type and group, so onInitView must already have run on the same holder. A tapped row pushes its
 * child together with the group's floor and style types.
 */
package com.mobile.mbank.template.api.installment.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.ArrayList;

public class TemplateInstallment1Adapter extends TemplateGroupAdapter {
	public TemplateInstallment1Adapter(Context context, String type) {
		super(context, type);
	}

	@Override
	protected int getItemLayoutId(TemplateGroupInfo info) {
		return R.layout.template_installment_item_1;
	}

	@Override
	protected void onInitView(final CommonViewHolder holder, final TemplateGroupInfo item) {
		RecyclerView listRv = holder.getView(R.id.rv_template_installment_item_list);
		LinearLayoutManager lm = new LinearLayoutManager(mContext);
		lm.setOrientation(LinearLayoutManager.HORIZONTAL);
		listRv.setLayoutManager(lm);
		listRv.setItemAnimator(new DefaultItemAnimator());
		listRv.setHasFixedSize(true);

		TemplateInstallment1BaseAdapter adapter = getAdapterByType();
		ArrayList<TemplateChildInfo> styleInfoList;
		// A null group, a null list or an empty list gives the adapter an empty list rather than
		// null.
		if (item != null
				&& item.styleInfoList != null
				&& item.styleInfoList.size() > 0) {
			styleInfoList = item.styleInfoList;
		}else {
			styleInfoList = new ArrayList<>();
		}
		adapter.setDateList(styleInfoList, true);
		adapter.setOnItemClickListener(new TemplateInstallment1BaseAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				// The position indexes item.styleInfoList directly, which matches the rows because
				// the base adapter's setData shows that same list. The base adapter only triggers
				// this callback when its type is "02".
				PushUtil.push(mContext,item.floorType, item.styleType, item.styleInfoList.get(position));
			}
		});
		listRv.setAdapter(adapter);
	}

	private TemplateInstallment1BaseAdapter getAdapterByType() {
		TemplateInstallment1BaseAdapter adapter;
		// Both the "02" case and the default build the same adapter with the same row layout, so
		// mType does not change the rows here.
		switch (mType) {
			case "02":
				adapter = new TemplateInstallment11Adapter(mContext, R.layout.template_installment_item_1_1);
				break;
			default:
				adapter = new TemplateInstallment11Adapter(mContext, R.layout.template_installment_item_1_1);
				break;
		}
		return adapter;
	}

	@Override
	protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
		
		RecyclerView listRv = holder.getView(R.id.rv_template_installment_item_list);

		// The cast returns null if onInitView never installed an adapter, and the next line then
		// throws NullPointerException. setData replaces the rows with the group's styleInfoList
		// and refreshes the list.
		TemplateInstallment1BaseAdapter adapter = (TemplateInstallment1BaseAdapter)listRv.getAdapter();
		adapter.setData(mType,item);
	}
}
