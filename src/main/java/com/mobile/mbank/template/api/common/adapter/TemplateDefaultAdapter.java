/*
 * Fallback row that inflates the default item layout and does nothing on init or bind, so the row
 * shows only what that layout itself contains. The type argument is stored by the base class but
 * never read here.
 */
package com.mobile.mbank.template.api.common.adapter;

import android.content.Context;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public class TemplateDefaultAdapter extends TemplateGroupAdapter {

    public TemplateDefaultAdapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo item) {
        return R.layout.template_default_item;
    }

    @Override
    protected void onInitView(CommonViewHolder holder,final TemplateGroupInfo item) {

    }

    @Override
    protected void setDataToUI(CommonViewHolder holder,final TemplateGroupInfo item){

    }

}
