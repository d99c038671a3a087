/*
 * Base class for per-floor row adapters. onCreateViewHolder inflates the layout a subclass names,
 * tags the holder's view with this adapter and calls onInitView, and onBindViewHolder later calls
 * setDataToUI. Exceptions from either hook are printed and swallowed, so a failing row still
 * returns a partly set-up holder.
 */
package com.mobile.mbank.template.api.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public abstract class TemplateGroupAdapter {

    protected Context mContext;
    protected String mType;

    public TemplateGroupAdapter(Context context,String type){
        mContext = context;
        mType = type;
    }

    protected abstract int getItemLayoutId(TemplateGroupInfo item);

    public CommonViewHolder onCreateViewHolder(ViewGroup parent,TemplateGroupInfo item){
        CommonViewHolder holder = CommonViewHolder.createViewHolder(mContext, parent, getItemLayoutId(item));
        // TemplateAdapter reads this tag to find the adapter that binds the holder, so every
        // holder must pass through here before it is bound.
        holder.getConvertView().setTag(R.id.template_group_adapter,this);

        try {
            onInitView(holder,item);
        }catch (Exception e){
            e.printStackTrace();
        }
        return holder;
    }

    public void onBindViewHolder(CommonViewHolder holder,TemplateGroupInfo item){
        try {
            setDataToUI(holder,item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected abstract void onInitView(CommonViewHolder holder,TemplateGroupInfo item) throws Exception;

    protected abstract void setDataToUI(CommonViewHolder holder,TemplateGroupInfo item) throws Exception;

}
