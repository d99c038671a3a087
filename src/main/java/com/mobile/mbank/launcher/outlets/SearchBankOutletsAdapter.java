/*
 * Shows the city list for choosing a bank outlet area in a RecyclerView, with an optional header
 * row of hot cities at position 0. setData stores both lists and refreshes. getItemViewType and
 * getItemCount add one row for the header whenever the header list is non-empty, and
 * onBindViewHolder shifts positions back by one to index the city list. Tapping a city or hot city
 * puts it into the result Intent as "bankOutletsInfo", sets RESULT_OK and finishes the hosting
 * Activity; tapping the block on the first city row returns "clear" = 1 instead.
 */
package com.mobile.mbank.launcher.outlets;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.launcher.R;

import java.util.List;

public class SearchBankOutletsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cities in display order; each item's isTitle decides whether its letter header is shown.
     */
    private List<BankingOutletsBodyBean.CityAndProvinceBean> mList;
    /**
     * Hot cities for the header; only the first three are displayed, and a null or empty list
     * means no header row.
     */
    private List<BankingOutletsBodyBean.CityAndProvinceBean> headerList;
    private Activity mActivity;

    public SearchBankOutletsAdapter(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public int getItemCount() {
        // Example: 20 cities and 3 hot cities give 21 rows with the header at position 0; with no
        // hot cities the count is 20.
        int count = 0;
        if (null != mList) {
            count = mList.size();
        }

        if (getHeaderCount() > 0) {
            count+=1;
        }

        return count;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BankoutletsViewHolder) {
            final BankoutletsViewHolder holder = (BankoutletsViewHolder) viewHolder;
            /**
             * 因为有header，所以所有view的position需要-1
             */
            if (getHeaderCount()>0){
                // With a header, adapter position 1 becomes city index 0.
                --i;
            }
            if (i < mList.size()) {
                // Only the first city row shows fsTitle; visibility is set in both branches
                // because recycled holders keep the state of their last binding.
                if (i == 0){
                    ((BankoutletsViewHolder) viewHolder).fsTitle.setVisibility(View.VISIBLE);
                }else {
                    ((BankoutletsViewHolder) viewHolder).fsTitle.setVisibility(View.GONE);
                }

                // The divider is hidden under the last city only.
                if (i == mList.size()-1){
                    holder.div.setVisibility(View.GONE);
                }else {
                    holder.div.setVisibility(View.VISIBLE);
                }

                final BankingOutletsBodyBean.CityAndProvinceBean cityAndProvinceBean = mList.get(i);

                if (cityAndProvinceBean.isTitle()) {
                    /**
                     * 对主字母进行判断null，为空时显示#
                     */
                    holder.titleview.setVisibility(View.VISIBLE);
                    String key = cityAndProvinceBean.getPinyinFirstHead();
                    // A null letter shows as "#", the same fallback parseSortKey uses for a
                    // non-letter first character.
                    if (key == null) key = "#";
                    holder.title.setText(key);
                } else {
                    holder.titleview.setVisibility(View.GONE);
                }


                holder.banKLocationName.setText(cityAndProvinceBean.getCityName());
                // The listener captures this row's bean, so each rebinding installs a listener for
                // the city now shown.
                holder.content.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mActivity != null) {
                            Intent intent = new Intent();
                            intent.putExtra("bankOutletsInfo", cityAndProvinceBean);
                            mActivity.setResult(Activity.RESULT_OK, intent);
                            mActivity.finish();
                        }
                    }
                });

                // Other rows clear fsTitle's listener so a recycled first-row holder does not keep
                // sending the clear result.
                if (i == 0){
                    holder.fsTitle.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (mActivity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("clear", 1);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                    });
                }else {
                    holder.fsTitle.setOnClickListener(null);
                }

            }
        } else if (viewHolder instanceof BankoutletsHeaderViewHolder) {

            /**
             * header UI处理
             */
    try {

        // Binding runs inside a try block whose catch ignores any exception, leaving the slots as
        // far as they were set.
        BankoutletsHeaderViewHolder holder = (BankoutletsHeaderViewHolder) viewHolder;

        // All three slots start invisible, keeping their layout space but hiding text left from an
        // earlier binding.
        holder.hotCityI.setVisibility(View.INVISIBLE);
        holder.hotCityII.setVisibility(View.INVISIBLE);
        holder.hotCityIII.setVisibility(View.INVISIBLE);

        // Each of the first three hot cities fills one slot; indices past 2 match no case and are
        // skipped.
        for (int j = 0; j<headerList.size() ; j++) {
            final BankingOutletsBodyBean.CityAndProvinceBean cityAndProvinceBean = headerList.get(j);
            switch (j) {
                case 0:
                    holder.hotCityI.setVisibility(View.VISIBLE);
                    holder.hotCityI.setText(cityAndProvinceBean.getCityName());
                    holder.hotCityI.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (cityAndProvinceBean != null && mActivity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("bankOutletsInfo", cityAndProvinceBean);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                    });
                    break;
                case 1:
                    holder.hotCityII.setVisibility(View.VISIBLE);
                    holder.hotCityII.setText(cityAndProvinceBean.getCityName());
                    holder.hotCityII.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (cityAndProvinceBean != null && mActivity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("bankOutletsInfo", cityAndProvinceBean);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                    });
                    break;
                case 2:
                    holder.hotCityIII.setVisibility(View.VISIBLE);
                    holder.hotCityIII.setText(cityAndProvinceBean.getCityName());
                    holder.hotCityIII.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (cityAndProvinceBean != null && mActivity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("bankOutletsInfo", cityAndProvinceBean);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                    });
                    break;
            }
        }
    }catch (Exception e){

    }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 1 inflates the hot-city header layout and type 2 the city row; any other type
        // yields null, but getItemViewType produces only these two.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycleview_item_bank_outlets_header, viewGroup, false);
            vh = new BankoutletsHeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycleview_item_bank_outlets, viewGroup, false);
            vh = new BankoutletsViewHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {

        /**
         * 当存在header时就判断当前为第一条为header,否则为普通选项
         */
        int headerCount = getHeaderCount();
        if (headerCount > 0 && position == 0) {
            return 1;
        }

        return 2;
    }

    /**
     * A null data list is ignored entirely, so the header is not replaced and no refresh happens;
     * non-null data with a null header removes the header row.
     */
    public void setData(List<BankingOutletsBodyBean.CityAndProvinceBean> data,List<BankingOutletsBodyBean.CityAndProvinceBean> header) {
        if (data != null) {
            headerList = header;
            mList = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 1 or 0 because all hot cities share a single header row.
     */
    private int getHeaderCount() {
        return headerList != null && headerList.size() > 0 ? 1 : 0;
    }

    /**
     * Holds one city row: name, divider, clickable area, letter header and the fsTitle block used
     * on the first row.
     */
    public static class BankoutletsViewHolder extends RecyclerView.ViewHolder {
        private final TextView banKLocationName;
        private final TextView div;
        private final FrameLayout content;
        private final View titleview;
        private final TextView title;
        private final FrameLayout fsTitle;

        public BankoutletsViewHolder(View itemView) {
            super(itemView);
            banKLocationName = itemView.findViewById(R.id.tv_Location_name);
            div = itemView.findViewById(R.id.bank_Location_div);
            content = itemView.findViewById(R.id.bank_Location_ln);
            titleview = itemView.findViewById(R.id.bank_location_title);
            title = itemView.findViewById(R.id.tv_title);
            fsTitle = itemView.findViewById(R.id.fm_fs_title);
        }
    }

    /**
     * Holds the three hot-city text views of the header row.
     */
    public static class BankoutletsHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView hotCityI;
        private final TextView hotCityII;
        private final TextView hotCityIII;

        public BankoutletsHeaderViewHolder(View itemView) {
            super(itemView);
            hotCityI = itemView.findViewById(R.id.hot_city_i);
            hotCityII = itemView.findViewById(R.id.hot_city_ii);
            hotCityIII = itemView.findViewById(R.id.hot_city_iii);
        }
    }


}
