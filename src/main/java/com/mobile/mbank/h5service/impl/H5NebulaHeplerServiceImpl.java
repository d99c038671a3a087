/*
 * Implements H5NebulaHeplerService by forwarding every call to the static H5NebulaHelper. The link
 * type passed along picks the route: "01" sends the link through the offline app-id lookup, and
 * "02" opens it as an online URL. Overloads that take no login flag pass false. startApp wraps the
 * raw bundle in an H5Bundle and hands it to the helper directly.
 */
package com.mobile.mbank.h5service.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.h5service.manager.H5NebulaHelper;

public class H5NebulaHeplerServiceImpl extends H5NebulaHeplerService {

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    public void startH5Page(Context context, String url, boolean isNeedLogin) {
        // The link type "01" routes the URL through the offline path, where its path segments are
        // matched against the cached app list.
        H5NebulaHelper.startH5Page(context,"01",url,isNeedLogin);
    }

    @Override
    public void startH5Page(Context context, String linkType, String link, boolean isNeedLogin) {
        H5NebulaHelper.startH5Page(context,linkType,link,isNeedLogin);
    }

    @Override
    public void startH5Page(Context context, String url) {
        H5NebulaHelper.startH5Page(context,"01",url,false);
    }

    @Override
    public void startH5Page(Context context, String url, Bundle param, H5Listener h5Listener) {
        // This overload keeps the caller's bundle and listener and goes straight to the offline
        // path without a login check.
        H5NebulaHelper.startH5Page(context,url,param,h5Listener);
    }

    @Override
    public void startH5Page(H5Bundle h5Bundle) {
        H5NebulaHelper.startH5Page(h5Bundle);
    }

    @Override
    public void startH5PageForGridLink(Context context, String link, boolean isNeedLogin) {
        // Grid links are treated the same as plain URLs, using the offline "01" route.
        H5NebulaHelper.startH5Page(context,"01",link,isNeedLogin);
    }

    @Override
    public void startH5PageForGridLink(Context context, String link) {
        H5NebulaHelper.startH5Page(context,"01",link,false);
    }

    @Override
    public void startH5PageForSearchLink(Context context, String linkType, String c_Type, String id, String... extra) {
        // The helper builds the page path from the search link type, the product type and the id;
        // unknown types open nothing.
        H5NebulaHelper.startH5Page(context,linkType,c_Type,id,extra);
    }

    @Override
    public View createH5View(Context context, String url) {
        return H5NebulaHelper.createH5View(context,url);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void startApp(Bundle bundle) {
        // The incoming bundle becomes the H5Bundle params unchanged, so no appId or url defaults
        // are added here.
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        H5NebulaHelper.startH5Page(h5Bundle);
    }

    @Override
    public void startUrl(Context context, String url) {
        // The link type "02" takes the online route, so the URL is HTML-unescaped and opened with
        // an empty appId.
        H5NebulaHelper.startH5Page(context, "02", url, false);
    }
}
