/*
 * Base for finance-1 floor adapters that binds data as soon as a view is initialised, by
 * forwarding onInitView to the abstract setDataToUI that subclasses implement.
 */
package com.mobile.mbank.template.api.finance.adapter;

import android.content.Context;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

/**
 *  模板item
 */
public abstract class TemplateFinance1BaseAdapter extends TemplateGroupAdapter {

    public TemplateFinance1BaseAdapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected  void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        // Because binding happens during initialisation, subclasses must fill every view inside
        // setDataToUI.
        setDataToUI(holder, item);
    }


    /**
     * 设置界面数据
     * @param holder
     * @param groupItem
     */
    @Override
    protected abstract void setDataToUI(CommonViewHolder holder, TemplateGroupInfo groupItem);
}
