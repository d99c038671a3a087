/*
 * Shared base for the news floor adapters: it holds common view fields over TemplateGroupAdapter
 * and supplies default view lookup and an empty bind hook.
 */
package com.mobile.mbank.template.api.news.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

public abstract class TemplateNewsBaseAdapter extends TemplateGroupAdapter {
    protected ImageView mHeadIv;
    protected TextView mTypeTv;
    protected TextView mDescTv;

    public TemplateNewsBaseAdapter(Context context, String type) {
        super(context, type);
    }

    /**
     * Finds the type and description views by shared ids; the 03 and 04 adapters override this
     * without calling super.
     */
    @Override
    protected void onInitView(CommonViewHolder holder, TemplateGroupInfo item) {
        //类型
        mTypeTv = holder.getView(R.id.iv_template_news_item_type);
        //详情
        mDescTv = holder.getView(R.id.iv_template_news_item_desc);
    }

    /**
     * Empty default, so a subclass that does not override this binds no data.
     */
    @Override
    protected void setDataToUI(CommonViewHolder holder, TemplateGroupInfo item) {

    }
}
