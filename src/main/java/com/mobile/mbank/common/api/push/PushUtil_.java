package com.mobile.mbank.common.api.push;

import android.content.Context;

public final class PushUtil_
    extends PushUtil
{

    private Context context_;

    /**
     * Default scope: each call builds a new bean on the given context.
     */
    private PushUtil_(Context context) {
        context_ = context;
        init_();
    }

    public static PushUtil_ getInstance_(Context context) {
        return new PushUtil_(context);
    }

    private void init_() {
        this.context = context_;
    }
}
