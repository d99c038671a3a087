/*
 * Subclass of SearchApi whose getInstance_ returns a new object on every call; rebind only swaps
 * the stored Context, since init_ is empty.
 */
package com.mobile.mbank.launcher.service;

import android.content.Context;

public final class SearchApi_
    extends SearchApi
{

    private Context context_;

    private SearchApi_(Context context) {
        context_ = context;
        init_();
    }

    public static SearchApi_ getInstance_(Context context) {
        return new SearchApi_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
