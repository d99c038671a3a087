/*
 * Lists banks for the search screen and returns the tapped one to the caller. setData swaps in a
 * list, which can be the activity's full list or its shared filter list, and redraws. Each row
 * shows the bank name, a logo loaded by Glide from a URL built from two of the bank's fields, a
 * header on the first row only and a divider on every row but the last. A tap puts the bean in an
 * Intent, sets it as RESULT_OK and finishes the hosting activity.
 */
package com.mobile.mbank.launcher.banklist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class SearchBankListAdapter extends RecyclerView.Adapter<SearchBankListAdapter.BankListViewHolder> {
    private List<BankListBodyBean.NewBankListBean> mList;
    private Activity mActivity;

    public SearchBankListAdapter(Activity activity) {
        mList = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(BankListViewHolder viewHolder, final int position) {
        // With three rows, rows 0 and 1 show a divider and row 2 shows none; a single row shows
        // none.
        if (position == mList.size() - 1) {
            viewHolder.div.setVisibility(View.GONE);
        } else {
            viewHolder.div.setVisibility(View.VISIBLE);
        }
        // The header and its divider appear only above the first row, so the list has exactly one
        // header.
        if (position == 0) {
            viewHolder.fsTitle.setVisibility(View.VISIBLE);
            viewHolder.fsTitleDiv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fsTitle.setVisibility(View.GONE);
            viewHolder.fsTitleDiv.setVisibility(View.GONE);
        }

        final BankListBodyBean.NewBankListBean newBankListBean = mList.get(position);
        String bankName = newBankListBean.getBankName();
        if (bankName != null) {
            viewHolder.banName.setText(bankName);
        } else {
            viewHolder.banName.setText("");
        }
        try {

            // The logo URL is detailUrl, then unionBankNo, then ".png"; for example, a detailUrl
            // ending in "/" and a unionBankNo of 123 give that path followed by "123.png".
            String logoUrl = newBankListBean.getDetailUrl() + newBankListBean.getUnionBankNo() + ".png";
            if (mActivity != null) {
                // The placeholder is shown while the logo is loading.
                Glide.with(mActivity).load(logoUrl).placeholder(R.mipmap.ic_bank_default).into(viewHolder.bankIco);
            }
        } catch (Exception e) {

        }
        viewHolder.content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The caller receives the Parcelable bean in onActivityResult, and finishing here
                // closes the search screen.
                if (mActivity !=null){
                    Intent intent = new Intent();
                    intent.putExtra("bankinfo", newBankListBean);
                    // The bean travels under the extra key "bankinfo".
                    mActivity.setResult(Activity.RESULT_OK,intent);
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public BankListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycleview_item_bank_list, viewGroup, false);
        return new BankListViewHolder(inflate);
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes the activity makes
     * to that list, such as clearing filterList, also change what this adapter holds.
     */
    public void setData(List<BankListBodyBean.NewBankListBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public static class BankListViewHolder extends RecyclerView.ViewHolder {
        private final ImageView bankIco;
        private final TextView banName;
        private final TextView div;
        private final LinearLayout content;
        private final TextView fsTitle;
        private final TextView fsTitleDiv;

        public BankListViewHolder(View view) {
            super(view);
            bankIco = view.findViewById(R.id.img_bank_ico);
            banName = view.findViewById(R.id.tv_bank_name);
            div = view.findViewById(R.id.bank_list_div);
            content = view.findViewById(R.id.bank_list_ln);
            fsTitle = view.findViewById(R.id.fs_title);
            fsTitleDiv = view.findViewById(R.id.fs_title_div);
        }

    }

}
