/*
 * Callback for item clicks, receiving the clicked view and its data object.
 */
package com.mobile.mbank.template.api.common.util;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, Object o);

}
