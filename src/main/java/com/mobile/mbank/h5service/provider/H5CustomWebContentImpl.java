/*
 * Web content type that adds nothing to H5WebContentImpl; it only passes the context on.
 */
package com.mobile.mbank.h5service.provider;

import android.content.Context;

import com.alipay.mobile.h5container.api.H5WebContentImpl;

public class H5CustomWebContentImpl extends H5WebContentImpl {

    public H5CustomWebContentImpl(Context context) {
        super(context);
    }

}
