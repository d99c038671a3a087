/*
 * Shows policy news items in a RecyclerView, one row per GC13002Body, with its title, source and
 * visit fields and an optional cover image. Rows are bound by position from policyBeans, which the
 * constructor or setListData replace as a whole before notifyDataSetChanged redraws them. A tap on
 * a row first reports the position and item id to the registered listener, then opens a detail
 * page through AmrUtil with the item's id appended as the id query parameter.
 */
package com.mobile.mbank.launcher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.model.GC13002BodyResultBean;
import com.mobile.mbank.template.api.common.util.AmrUtil;

import java.util.ArrayList;
import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.PolicyVH> {
    /**
     * The empty list is replaced by whatever the constructor receives; if that is null,
     * getItemCount reports 0 rows.
     */
    private List<GC13002BodyResultBean.GC13002Body> policyBeans = new ArrayList<>();
    private Context context;

    private ItemOnClickedListener listener;

    public interface ItemOnClickedListener {
        void itemOnClick(int position, String id);
    }

    public void setItemOnClickListener(ItemOnClickedListener listener) {
        this.listener = listener;
    }

    public PolicyAdapter(Context context, List<GC13002BodyResultBean.GC13002Body> policyBeans) {
        this.context = context;
        this.policyBeans = policyBeans;
    }

    @Override
    public PolicyVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_policy_one, viewGroup, false);
        PolicyVH policyVH = new PolicyVH(view);
        return policyVH;
    }

    @Override
    public void onBindViewHolder(final PolicyVH policyVH, final int position) {
        // The handler expects setItemOnClickListener to have been called before any row is tapped,
        // and it uses the position captured when the row was bound.
        policyVH.llPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemOnClick(position, policyBeans.get(position).id);
                AmrUtil.openAmr(context, "20200107", "/countrynews/bod_countrynews/newsdetail.html?id=" + policyBeans.get(position).getId());
            }
        });
        policyVH.tvTitle.setText(policyBeans.get(position).title);
        policyVH.tvSource.setText(policyBeans.get(position).source);
        policyVH.tvBrowser.setText(policyBeans.get(position).visit);
        // Visibility is set in both branches because holders are reused, so a row without a cover
        // must not keep showing the previous row's image.
        if (TextUtils.isEmpty(policyBeans.get(position).cover_url)) {
            policyVH.imageView.setVisibility(View.GONE);
        } else {
            policyVH.imageView.setVisibility(View.VISIBLE);
            String imgUrl;
            // A cover_url containing "http" anywhere is used as is; any other value is treated as
            // a path and gets a fixed host prefix, so "/img/a.jpg" becomes that prefix followed by
            // "/img/a.jpg".
            if (policyBeans.get(position).cover_url.contains("http")) {
                imgUrl = policyBeans.get(position).cover_url;
            }else {
                imgUrl = "http://www.dg.gov.cn" + policyBeans.get(position).cover_url;
            }
            Glide.with(context)
                    .load(imgUrl)
                    .into(policyVH.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return policyBeans == null ? 0 : policyBeans.size();
    }

    /**
     * A null or empty list leaves the current data in place, but the adapter still redraws.
     */
    public void setListData(List<GC13002BodyResultBean.GC13002Body> policyBeans) {
        if (policyBeans != null && policyBeans.size() > 0)
            this.policyBeans = policyBeans;
        update();
    }

    public void update() {
        notifyDataSetChanged();
    }


    /**
     * Looks up the row views once per inflated item_policy_one layout so binding does no further
     * findViewById calls.
     */
    public class PolicyVH extends RecyclerView.ViewHolder {
        LinearLayout llPolicy;
        TextView tvTitle;
        TextView tvSource;
        TextView tvBrowser;
        ImageView imageView;

        public PolicyVH(View itemView) {
            super(itemView);
            llPolicy = itemView.findViewById(R.id.ll_policy);
            tvTitle = itemView.findViewById(R.id.policy_item_title_tv);
            tvSource = itemView.findViewById(R.id.policy_item_source_tv);
            tvBrowser = itemView.findViewById(R.id.policy_item_browsing_tv);
            imageView = itemView.findViewById(R.id.policy_image);
        }
    }
}
