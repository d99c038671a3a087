/*
 * Checks the page-stack calls and the page's URL routing. pushThirdWindow starts a second H5
 * screen. popWindow closes it and delivers its data to the first page as a resume event.
 * popToHomePage starts the main screen on a chosen tab and finishes the page. The second test asks
 * the page web view's client which URLs it takes over.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.launcher.activity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class H5PageActionsTest extends H5PageTestBase {

    @Test
    public void pushedWindowPopsBackWithDataAndClosesToTheMainScreensTab() {
        // Kept so that page can be pointed back at the lower page once the pushed one closes.
        H5Page first = page;
        // A title colour the page leaves out keeps the default one.
        call("pushThirdWindow", "{\"loadURL\":\"https://example.com/third.html\",\"isIntercept\":\"0\","
                + "\"titleParams\":{\"title\":\"第三方\",\"titleColor\":\"255,255,255\"}}");
        // The pushed window is an H5Activity started from the application.
        ActivityController<H5Activity> above = Robolectric.buildActivity(H5Activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The lower screen is paused and stopped, as the system does when another screen covers
        // it.
        screen.pause().stop();
        // The pushed page is now on top, so call and answer act on its web view.
        page = ((H5Service) context.findServiceByInterface(H5Service.class.getName())).getTopH5Page();
        assertEquals("https://example.com/third.html", page.getUrl());

        // The data sent here comes back to the lower page after this screen closes.
        call("popWindow", "{\"data\":{\"picked\":\"yes\"}}");
        assertTrue(above.get().isFinishing());
        // Both screens are moved through their lifecycle the way the system would, which is what
        // raises the lower page's resume event.
        above.pause().stop().destroy();
        screen.restart().resume();
        page = first;
        idle();
        // The resume event carries popWindow's params unchanged: {"data":{"picked":"yes"}} becomes
        // the event's data.
        assertEquals(JSON.parseObject("{\"event\":\"resume\",\"data\":{\"data\":{\"picked\":\"yes\"}}}"), answer());

        // The index is sent as a string, "2", and arrives as the int extra pageIndex 2.
        call("popToHomePage", "{\"index\":\"2\"}");
        Intent home = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("pageIndex", -1));
        // The page's screen finishes itself after starting the main screen.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void pageUrlsAreRoutedAsTheXiaoZhiRouteIsAsked() {
        WebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A xiaofaOpenClient.do URL carrying modNoMW is taken over by the client, so the web view
        // does not load it.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.example/xiaofaOpenClient.do?modNoMW=M001&picsCode=X001"));
        // The same parameter on another path is left for the web view to load.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/other.html?modNoMW=M001"));
    }
}
