/*
 * Shows at most six product rows, each with a name, a code, a rate formatted by
 * Tools.formatDouble1 with a percent sign, and a pinned mark when topflag is "1". setData swaps
 * the list and redraws every row. Taps pass the item and its position to the registered listener.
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
import com.mobile.mbank.launcher.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.VH> {
    /**
     * setData stores the caller's list itself, not a copy.
     */
    public List<WEB080101Bean.SalingProListBean> modelList = new ArrayList<>();

    public HashMap<Integer, Boolean> selectMap = new HashMap<>();

    public boolean isSelectMode = false;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // The handler reads modelList at the bound position when tapped, so it reports the item at
        // that index in the current list.
        holder.ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(modelList.get(position), position);
                }
            }
        });
        WEB080101Bean.SalingProListBean salingProListBean = modelList.get(position);
        holder.tv_product_name.setText(salingProListBean.prdname);
        holder.tv_product_id.setText(salingProListBean.prdcode);
        // The string returned by Tools.formatDouble1 for modelcomment gets "%" appended.
        holder.tv_bank_rate.setText(Tools.formatDouble1(salingProListBean.modelcomment) + "%");
        // topflag 为 "1" 时显示置顶标记
        if ("1".equals(salingProListBean.topflag)) {
            holder.tv_top_show.setVisibility(View.VISIBLE);
        } else {
            holder.tv_top_show.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at six: a list of 9 gives 6 and a list of 4 gives 4, so items past index 5
        // are never bound.
        if (modelList == null) {
            return 0;
        } else {
            return modelList.size() > 6 ? 6 : modelList.size();

        }
    }


    public void setData(List<WEB080101Bean.SalingProListBean> list) {
        modelList = list;
        update();
    }

    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so rebinding reuses the references.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView tv_product_name;
        public TextView tv_product_id;
        public TextView tv_bank_rate;
        public LinearLayout ll_container;
        public TextView tv_top_show;

        public VH(View itemView) {
            super(itemView);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_id = (TextView) itemView.findViewById(R.id.tv_product_id);
            tv_bank_rate = (TextView) itemView.findViewById(R.id.tv_bank_rate);
            tv_top_show = (TextView) itemView.findViewById(R.id.tv_top_show);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }


    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    public OnItemClickedListener listener;

    public void setOnItemClickListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClick(WEB080101Bean.SalingProListBean productModel, int position);
    }
}
