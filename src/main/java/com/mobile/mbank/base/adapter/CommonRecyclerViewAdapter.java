/*
 * Base adapter that keeps its rows in mList and leaves view creation and binding to subclasses
 * through the two Event hooks. onCreateViewHolder and onBindViewHolder only delegate. Binding also
 * puts a click listener on the row, and that listener reports the holder's current adapter
 * position.
 */
package com.mobile.mbank.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList: subclasses create and bind the rows, a tap on a row goes to the item
 * click listener with the row's position.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Subclasses can replace this list or set it to null; getItemCount treats null as an empty
     * list.
     */
    protected List<T> mList = new ArrayList<>();
    private RecyclerItemClickListener mItemClickListener;

    public abstract CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderEvent(CommonViewHolder holder, int position);

    /**
     * Copies the list; null leaves the adapter empty.
     */
    public void setDateList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        mItemClickListener = listener;
    }

    public RecyclerItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolderEvent(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        // Each bind replaces the row's listener. The position is read at click time, so a row that
        // moved since binding reports where it is now; NO_POSITION, for example for a row being
        // removed, is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
        onBindViewHolderEvent(holder, position);
    }
}
