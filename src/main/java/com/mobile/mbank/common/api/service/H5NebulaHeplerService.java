/*
 * Declares an abstract external service of helper calls for H5 pages. One call starts an app from
 * a Bundle, and several start a page from a URL, an H5Bundle, or a link type and link, with an
 * optional login flag, params or H5Listener. Grid-link and search-link variants take their own
 * arguments, the search one ending in a varargs list. The last call builds an H5 View.
 */
package com.mobile.mbank.common.api.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;

/**
 * H5NebulaHelperService，提供一些简单的H5使用的Helper方法
 */

public abstract class H5NebulaHeplerService extends ExternalService {


    public abstract void startApp(Bundle bundle);

    public abstract void startUrl(Context context, String url);

    public abstract void startH5Page(Context context, String url);
    /**
     * Same as the two-argument form, plus the isNeedLogin flag.
     */
    public abstract void startH5Page(Context context, String url,boolean isNeedLogin);
    public abstract void startH5Page(H5Bundle bundle);
    public abstract void startH5Page(Context context, String url, Bundle params, H5Listener listener);

    /**
     * Takes the link split into a linkType and a link, plus the isNeedLogin flag.
     */
    public abstract void startH5Page(Context context, String linkType, String link, boolean isNeedLogin);

    /**
     * extra is varargs and may be empty.
     */
    public abstract void startH5PageForSearchLink(Context context, String linkType , String c_Type, String id, String ... extra);

    public abstract void startH5PageForGridLink(Context context, String link);
    /**
     * Same as the two-argument form, plus the isNeedLogin flag.
     */
    public abstract void startH5PageForGridLink(Context context, String link, boolean isNeedLogin);

    /**
     * The only member here with a return value: a View for the url, built with the caller's
     * Context.
     */
    public abstract View createH5View(Context context, String url);
}
