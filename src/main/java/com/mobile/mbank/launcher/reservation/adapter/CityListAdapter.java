/*
 * Lists cities in two row kinds, chosen by each City's pinyin. An entry whose pinyin is "#"
 * becomes a hot-city row with four tappable labels, or a tips message when its cityId is "-1".
 * Every other entry becomes a plain city-name row. getItemViewType picks the kind,
 * onCreateViewHolderEvent inflates the matching layout, and onBindViewHolderEvent fills it.
 * scrollToSection jumps the list through the LinearLayoutManager given by setLayoutManager.
 */
package com.mobile.mbank.launcher.reservation.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.BaseRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.adapter.RecyclerItemClickListener;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.City;

public class CityListAdapter extends BaseRecyclerViewAdapter<City> {

    /**
     * This is null until setLayoutManager is called, and scrollToSection needs it to do anything.
     */
    private LinearLayoutManager mLayoutManager;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        City city = getItem(position);
        // 1 means a hot-city row and 2 means a normal city row. onCreateViewHolderEvent and
        // onBindViewHolderEvent both switch on these two values.
        return city.pinyin.equals("#") ? 1 : 2;
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                final TextView hotCity1 = holder.getView(R.id.tv_hot_city_1);
                final TextView hotCity2 = holder.getView(R.id.tv_hot_city_2);
                final TextView hotCity3 = holder.getView(R.id.tv_hot_city_3);
                final TextView hotCity4 = holder.getView(R.id.tv_hot_city_4);
                TextView tips = holder.getView(R.id.tv_tips);

                // A cityId of "-1" marks the hot row as a placeholder: the tips text is shown and
                // all four city labels are hidden. In every other case the labels are shown and
                // the tips are hidden.
                if (getItem(position).cityId.equals("-1")) {
                    tips.setVisibility(View.VISIBLE);
                    hotCity1.setVisibility(View.GONE);
                    hotCity2.setVisibility(View.GONE);
                    hotCity3.setVisibility(View.GONE);
                    hotCity4.setVisibility(View.GONE);
                } else {
                    tips.setVisibility(View.GONE);
                    hotCity1.setVisibility(View.VISIBLE);
                    hotCity2.setVisibility(View.VISIBLE);
                    hotCity3.setVisibility(View.VISIBLE);
                    hotCity4.setVisibility(View.VISIBLE);

                    // Each of the four labels reports the same adapter position, so the listener
                    // tells them apart only by the tag set just before the callback.
                    hotCity1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecyclerItemClickListener clickListener = getItemClickListener();
                            // The tag is the label's current text, for example a city name shown
                            // in hot city 1. The listener can read it from v.getTag() as a String.
                            v.setTag(hotCity1.getText().toString());
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });

                    hotCity2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecyclerItemClickListener clickListener = getItemClickListener();
                            v.setTag(hotCity2.getText().toString());
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });
                    hotCity3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecyclerItemClickListener clickListener = getItemClickListener();
                            v.setTag(hotCity3.getText().toString());
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });

                    hotCity4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecyclerItemClickListener clickListener = getItemClickListener();
                            v.setTag(hotCity4.getText().toString());
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });
                }
                break;
            case 2:
                // A normal row shows only the city name.
                holder.setText(R.id.item_city_name, getItem(position).cityName);
                break;
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup viewGroup, int type) {
        // Any type other than 1 falls back to the default city row layout.
        return type == 1 ? CommonViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.item_hot_city) :
                CommonViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.item_city_default);
    }


    /**
     * Puts the item at the given position at the very top of the list (offset 0). It does nothing
     * until setLayoutManager has been called.
     */
    public void scrollToSection(int position) {
        if (null != mLayoutManager) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
