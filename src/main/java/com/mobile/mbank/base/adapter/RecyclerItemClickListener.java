/*
 * Receives a tap on a list item, given the item's view and its position.
 */
package com.mobile.mbank.base.adapter;

import android.view.View;

public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
