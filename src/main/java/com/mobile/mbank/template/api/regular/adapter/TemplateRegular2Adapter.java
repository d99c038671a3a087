/*
 * Outer adapter for a group whose children form a vertical list. onInitView sizes the RecyclerView
 * to fit all children, attaches a TemplateRegular21Adapter and routes row clicks to PushUtil.push.
 * setDataToUI later fetches that adapter back from the RecyclerView and passes it the type and
 * group item, so it depends on onInitView having run first.
 */
package com.mobile.mbank.template.api.regular.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.util.PushUtil;

import java.util.ArrayList;

public class TemplateRegular2Adapter extends TemplateGroupAdapter {
    public TemplateRegular2Adapter(Context context, String type) {
        super(context,type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_regular_item_2;
    }


    @Override
    protected void onInitView(CommonViewHolder holder, final TemplateGroupInfo item) {
        RecyclerView listRv = holder.getView(R.id.rv_template_regular_item_list_2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        ArrayList<TemplateChildInfo> styleInfoList;
        int height ;
        if (item != null && item.styleInfoList != null && item.styleInfoList.size() > 0) {
            styleInfoList = item.styleInfoList;
            // The height is one dp104 row per child, so the list shows every row at once. If dp104
            // resolves to 312 px, three children give 936 px.
            height = mContext.getResources().getDimensionPixelSize(R.dimen.dp104) * item.styleInfoList.size();

        } else {
            styleInfoList = new ArrayList<>();
            // A null or empty list still reserves one row height.
            height = mContext.getResources().getDimensionPixelSize(R.dimen.dp104) ;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        listRv.setLayoutParams(layoutParams);
        listRv.setLayoutManager(lm);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setHasFixedSize(true);
        TemplateRegular1BaseAdapter adapter = getAdapterByType();
        adapter.setDateList(styleInfoList,true);
        // The click handler reads from this list captured at init, which is either the group's own
        // list or the empty fallback.
        final ArrayList<TemplateChildInfo> list = styleInfoList;
        adapter.setOnItemClickListener(new TemplateRegular1BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PushUtil.push(mContext, item.floorType, item.styleType, list.get(position));
            }
        });
        listRv.setAdapter(adapter);

    }

    private TemplateRegular1BaseAdapter getAdapterByType() {
        TemplateRegular1BaseAdapter adapter;
        // Type "01" and every other type get the same row adapter and layout.
        switch (mType) {
            case "01":
                adapter = new TemplateRegular21Adapter(mContext, R.layout.template_regular_item_2_1);
                break;
            default:
                adapter = new TemplateRegular21Adapter(mContext, R.layout.template_regular_item_2_1);
                break;
        }
        return adapter;
    }

    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {
        RecyclerView listRv = holder.getView(R.id.rv_template_regular_item_list_2);
        TemplateRegular1BaseAdapter adapter = (TemplateRegular1BaseAdapter) listRv.getAdapter();
        // setData replaces the adapter's type, group and list and rebinds every row, so a recycled
        // group view shows the new group's children.
        adapter.setData(mType,item);
    }
}
