/*
 * RecyclerView adapter that renders each area code item as one text row showing its ItemName, and
 * highlights the rows whose isCheck flag is set. Rows are inflated from item_select_area_layout
 * with the constructor's context. The same context is used to resolve the colors.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.h5nebula.mvp.Mp5464ResultBean;

public class SelectAreaAdapter extends BaseRecyclerViewAdapter<Mp5464ResultBean.AreaCodeBean> {
    private Context context;

    public SelectAreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_item);
        tvName.setText(getItem(position).ItemName);
        // Both colors follow isCheck. Checked items get the d33b30 text color on the
        // popupwindow_select_item_check_color background, and others get 666666 text on white.
        // Every bind sets both values, so a recycled row does not keep the previous item's look.
        tvName.setTextColor(getItem(position).isCheck ?
                context.getResources().getColor(R.color.text_color_d33b30) :
                context.getResources().getColor(R.color.text_color_666666));
        tvName.setBackgroundColor(getItem(position).isCheck ?
                context.getResources().getColor(R.color.popupwindow_select_item_check_color) :
                context.getResources().getColor(R.color.white));
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(context, parent, R.layout.item_select_area_layout);
    }
}
