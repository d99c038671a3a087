/*
 * Feeds a list of template floors to a RecyclerView and gives each row its own view type.
 * onCreateViewHolderEvent picks a group adapter through TemplateBaseFactory, and that adapter tags
 * the holder with itself. onBindViewHolderEvent reads the tag back to bind the row.
 */
package com.mobile.mbank.template.api.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.adapter.MultipleRecyclerViewAdapter;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.common.util.TemplateTypeUtil;

import java.util.List;

public class TemplateAdapter extends MultipleRecyclerViewAdapter<TemplateGroupInfo> {

    private Context mContext;

    /**
     * This offset is added to every position to form its view type. setDataList moves it up to
     * mNextType.
     */
    private int mTypeOffset;

    private int mNextType;

    public TemplateAdapter(Context context){
        mContext = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        // viewType minus mTypeOffset equals position (see getMultipleView), so this is the row's own
        // item. Each row gets a distinct view type and its own group adapter.
        TemplateGroupInfo item = getItem(viewType - mTypeOffset);
        String groupType = TemplateTypeUtil.server2LocalByGroup(item.floorType);
        String childType = TemplateTypeUtil.server2LocalByChild(item.styleType);
        // An unmapped floor type uses the "-1" factory key, and an unmapped style type reuses the
        // group type.
        if (TextUtils.isEmpty(groupType))
            groupType = "-1";
        if (TextUtils.isEmpty(childType))
            childType = groupType;
        TemplateGroupAdapter adapter = TemplateBaseFactory.getFactory(groupType).newTemplateAdapter(mContext,childType);
        return adapter.onCreateViewHolder(parent, item);
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, int position) {
        TemplateGroupAdapter adapter = (TemplateGroupAdapter) holder.getConvertView().getTag(R.id.template_group_adapter);
        adapter.onBindViewHolder(holder,mList.get(position));
    }

    @Override
    public int getMultipleView(int position) {
        // With a first list of three rows, the types are 0, 1 and 2, and mNextType becomes 3.
        // After setDataList the next list starts at 3, so holders built for the old list never
        // match new rows.
        int type = mTypeOffset + position;
        if (type >= mNextType)
            mNextType = type + 1;
        return type;
    }

    public void setDataList(List<TemplateGroupInfo> dataList){
        mList = dataList;
        mTypeOffset = mNextType;
        notifyDataSetChanged();
    }
}
