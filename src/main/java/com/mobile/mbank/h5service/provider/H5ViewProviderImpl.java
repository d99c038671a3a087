package com.mobile.mbank.h5service.provider;

import android.content.Context;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.mobile.mbank.h5service.view.H5TitleViewImpl;

/**
 * Gives every H5 page the app's own title bar.
 */
public class H5ViewProviderImpl implements H5ViewProvider {

    @Override
    public H5TitleView createTitleView(Context context) {
        return new H5TitleViewImpl(context);
    }
}
