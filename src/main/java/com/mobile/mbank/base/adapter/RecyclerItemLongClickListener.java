/*
 * Receives a long press on a list item, given the item's view and its position.
 */
package com.mobile.mbank.base.adapter;

import android.view.View;

public interface RecyclerItemLongClickListener {
    void onItemLongClick(View view, int position);
}
