/*
 * Turns on the container's error page. On each load error it reads the raw error template and
 * passes it to H5ErrorPage.showError together with the failed URL, code and description.
 */
package com.mobile.mbank.h5service.provider;

import android.content.res.Resources;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.mobile.mbank.h5service.R;

public class H5ErrorPageViewImpl implements H5ErrorPageView {
    @Override
    public boolean enableShowErrorPage() {
        // Always returns true, which enables the error page.
        return true;
    }

    @Override
    public void errorPageCallback(H5Page page, APWebView webView, final String url, final int errorCode, final String description, String userDefinedData) {
        // Uses the application's resources, not the bundle resources from
        // H5ErrorPage.getResources.
        Resources resources = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
        String errorHtml = H5ResourceManager.readRawFromResource(R.raw.error, resources);
        H5ErrorPage.showError(errorHtml, webView, url, errorCode, description);
    }
}
