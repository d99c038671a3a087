package com.mobile.mbank.launcher.adapter;

import android.content.Context;

import com.mobile.mbank.launcher.reservation.widget.DividerItemDecoration;

/**
 * The list divider under each news row.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context) {
        super(context);
    }
}
