package com.mobile.mbank.launcher.reservation.widget;

import android.content.Context;

/**
 * The theme's list divider under each row of a vertical list.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
