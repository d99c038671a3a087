package com.mobile.mbank.base.adapter;

/**
 * Adapter whose rows have their own view types: getMultipleView(position) is the row's type and
 * reaches onCreateViewHolderEvent as viewType.
 */
public abstract class MultipleRecyclerViewAdapter<T> extends CommonRecyclerViewAdapter<T> {

    public abstract int getMultipleView(int position);

    @Override
    public int getItemViewType(int position) {
        return getMultipleView(position);
    }
}
