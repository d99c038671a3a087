/*
 * Starts an online page through H5BusinessService.startH5Online with a URL, a title bar colour and
 * a default title, then builds H5Activity from the resulting intent. It checks the loaded URL, the
 * user agent suffix, and that H5TitleManager's title bar sits in the page's content view with that
 * title and an opaque colour. A title later reported by the page must replace the default.
 */
package com.mobile.mbank.h5service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.h5service.view.H5TitleViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5OnlinePageTest {

    @Test
    public void onlinePageOpensUnderTheAppsTitleBarWithItsOptionsAndUserAgent() {
        H5BusinessService h5 = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5BusinessService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://example.com/news.html");
        // An RGB value with no alpha; the title bar must show it opaque as 0xFF1E90FF.
        bundle.putInt("titleBarColor", 0x1E90FF);
        bundle.putString("defaultTitle", "办事指南");
        h5.startH5Online(bundle);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through resume so the page and its title bar exist before
        // H5Service is asked for the top page.
        Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Page page = ((H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName())).getTopH5Page();
        WebView webView = page.getWebView();
        assertEquals("https://example.com/news.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith("ynetCreditBank"));

        H5TitleViewImpl title = H5TitleManager.getInstance().getH5TitleBar();
        assertEquals(View.VISIBLE, title.getContentView().getVisibility());
        // The title bar must be attached directly inside the page's content view.
        assertSame(page.getContentView(), title.getContentView().getParent());
        assertEquals("办事指南", title.getMainTitleView().getText().toString());
        assertEquals(0xFF1E90FF, title.getContentBgView().getColor());

        // Calls the page's chrome client as the WebView would when the document reports its title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "新闻");
        assertEquals("新闻", title.getTitle());
    }
}
