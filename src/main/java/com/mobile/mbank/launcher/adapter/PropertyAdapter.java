/*
 * Backs a RecyclerView that always has exactly one row, inflated from list_item_property. The
 * adapter keeps a home-currency flag and a visibility flag, along with a selection map, a
 * select-mode flag and a click listener exposed as public fields. checkCurrency and
 * updateVisibility each store their flag and then redraw through update, which calls
 * notifyDataSetChanged. formattingProperty turns an amount string into grouped money text.
 */
package com.mobile.mbank.launcher.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;
import com.mobile.mbank.launcher.utils.StringUtil;
import com.mobile.mbank.launcher.utils.Tools;

import java.math.BigDecimal;
import java.util.HashMap;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.VH> {
    /**
     * Maps a row position to its selected state; entries are only added by code outside this
     * class.
     */
    public HashMap<Integer, Boolean> selectMap = new HashMap();
    public boolean isSelectMode = false;
    private boolean showHomeCurrency = true;
    private boolean isVisible = true;
    public OnItemClickedListener listener;

    public interface OnItemClickedListener {
        void onItemClick(WEB080101Bean.SalingProListBean item, int position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_property, parent, false);
        VH holder = new VH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    public class VH extends RecyclerView.ViewHolder {
        public LinearLayout ll_container;
        public TextView tv_amount;

        public VH(View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }

    /**
     * Parses amount as a BigDecimal, adds it to zero, passes the result through
     * Tools.formatDouble1 and formats that with StringUtil.parseMoney using the grouped
     * two-decimal pattern ",###,##0.00". Any exception, such as a null or non-numeric amount
     * making the BigDecimal constructor throw, yields the empty string.
     */
    private String formattingProperty(String amount) {
        String tavelerAmount = "";
        try {
            BigDecimal mBigDecimal1;
            BigDecimal result = new BigDecimal("0");
            BigDecimal mBigDecimal = new BigDecimal(amount);
            result = result.add(mBigDecimal);
            mBigDecimal1 = new BigDecimal(Tools.formatDouble1(result.toString()));
            tavelerAmount = StringUtil.parseMoney(",###,##0.00", mBigDecimal1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tavelerAmount;
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data held here.
        return 1;
    }


    public void checkCurrency(boolean showHomeCurrency) {
        this.showHomeCurrency = showHomeCurrency;
        update();
    }

    public void update() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the flag and redraws the single row in the same call.
     */
    public void updateVisibility(boolean visible) {
        isVisible = visible;
        update();
    }

}
