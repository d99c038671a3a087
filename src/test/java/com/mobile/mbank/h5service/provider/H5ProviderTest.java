/*
 * Checks several providers the H5 container consults, all in one started page. It starts a page
 * the same way the bridge tests do, then drives the web view client through the shadow web view
 * for a failed load and for an SSL error, and reads the rest from the container's provider
 * manager. The cache provider is checked as the store behind the container's shared data, and the
 * public RSA and extra config providers by what they return for a known key.
 */
package com.mobile.mbank.h5service.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.provider.H5PublicRsaProvider;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.h5service.config.H5Config;
import com.mpaas.nebula.adapter.api.H5ExtConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5ProviderTest {

    @Test
    public void providersAnswerTheContainer() {
        H5BusinessService h5 = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5BusinessService.class.getName());
        H5Service container = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        // A url whose load is then reported as failed, so the error page has a url to retry.
        String url = "https://example.com/missing.html";
        h5.startH5Online(url);
        Robolectric.buildActivity(H5Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WebView webView = container.getTopH5Page().getWebView();

        // Error code -2 is reported for the page's own url, as the web view would do for an
        // unresolved host.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        // The error page is loaded as data with the failed url as its base url, so the page stays
        // tied to that address.
        ShadowWebView.LoadDataWithBaseURL errorPage = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals(url, errorPage.baseUrl);
        // The page must show the code, reload the failed url and offer a bridge call to the
        // network check screen.
        assertTrue(errorPage.data, errorPage.data.contains("-2") && errorPage.data.contains("location.href='" + url + "'")
                && errorPage.data.contains("call('showNetWorkCheckActivity')"));

        // A one-element array lets the anonymous handler record the cancel for the assertion.
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // An untrusted-certificate error for the page's url must end in a cancel of the load.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, url));
        assertTrue(cancelled[0]);

        H5ProviderManager providers = container.getProviderManager();
        // Shared data set through the container is read back from the cache provider under the
        // same key, and removing it there clears it from the cache.
        container.setSharedData("app_session_pop_param", "{\"k\":\"v\"}");
        H5CacheProvider cache = (H5CacheProvider) providers.getProvider(H5CacheProvider.class.getName());
        assertEquals("{\"k\":\"v\"}", cache.get("app_session_pop_param"));
        container.removeSharedData("app_session_pop_param");
        assertFalse(cache.has("app_session_pop_param"));

        // The RSA provider answers with the key from H5Config, and the extra config provider
        // answers null for "h5_switch".
        assertEquals(H5Config.PUBLIC_RSA,
                ((H5PublicRsaProvider) providers.getProvider(H5PublicRsaProvider.class.getName())).getPublicRsa());
        assertNull(((H5ExtConfigProvider) providers.getProvider(H5ExtConfigProvider.class.getName())).getConfig("h5_switch"));
    }
}
