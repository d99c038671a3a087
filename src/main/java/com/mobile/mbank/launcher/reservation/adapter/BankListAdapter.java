/*
 * Binds each bank branch record to a row of the reservation list layout, and also supplies the
 * list's divider color and thickness. Every row shows the branch name, an address, and a distance
 * in metres or kilometres. A check mark appears only on the first row. Taps on a row's detail view
 * are forwarded to the adapter's item click listener.
 */
package com.mobile.mbank.launcher.reservation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.adapter.RecyclerItemClickListener;
import com.mobile.mbank.base.adapter.divider.FlexibleDividerDecoration;
import com.mobile.mbank.base.utils.AmountUtil;
import com.mobile.mbank.common.api.view.MaxEmsTextView;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;

public class BankListAdapter extends BaseRecyclerViewAdapter<BankNetWork>
        implements FlexibleDividerDecoration.SizeProvider,
        FlexibleDividerDecoration.ColorProvider {


    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, int position) {
        BankNetWork bankNetWork = getItem(position);
        TextView tvDetail;
        MaxEmsTextView tv_name = holder.getView(R.id.tv_name);
        // The name view is limited to 11 ems before markName is set on it.
        tv_name.setMaxEmsLength(11);
        tv_name.setTargetText(bankNetWork.markName);
        // The distance view is hidden when distance is zero or negative, although its text is
        // still set below.
        holder.setVisible(R.id.tv_distance, bankNetWork.distance > 0);
        // From 1000 upward the value is shown in kilometres: for 2350, 2350 / 1000d gives 2.35,
        // AmountUtil rounds it to one decimal place, and "千米" is appended. Below 1000 the raw
        // value is formatted with %s and followed by "米".
        if (bankNetWork.distance >= 1000) {
            String dis = AmountUtil.roundDecimalAmount(bankNetWork.distance / 1000d, 1);
            holder.setText(R.id.tv_distance, String.format("%s千米", dis));
        } else {
            holder.setText(R.id.tv_distance, String.format("%s米", bankNetWork.distance));
        }
        holder.setText(R.id.tv_address_detail, bankNetWork.markAddr);
        // Only position 0 gets the check mark, whatever the data order.
        holder.setVisible(R.id.iv_check, position == 0);
        holder.setVisible(R.id.tv_min, bankNetWork.isNear);

        tvDetail = holder.getView(R.id.tv_detail);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerItemClickListener clickListener = getItemClickListener();
                if (clickListener != null) {
                    // The header count is added, so the reported position counts any header rows
                    // above the data rows.
                    clickListener.onItemClick(v, position + getHeaderLayoutCount());
                }
            }
        });

    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup viewGroup, int position) {
        return CommonViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.item_reservation_list_2);
    }


    @Override
    public int dividerColor(int position, RecyclerView parent) {
        // The same color is returned for every position.
        return parent.getResources().getColor(R.color.divider_color);
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every divider gets the same thickness, the R.dimen.divider_line size in pixels.
        return parent.getResources().getDimensionPixelSize(R.dimen.divider_line);
    }
}
